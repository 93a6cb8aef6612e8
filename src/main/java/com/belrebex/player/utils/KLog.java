/*
 * Static front for Logcat, gated by one enable flag that every logging method checks before
 * printing.
 */
package com.belrebex.player.utils;

import android.util.Log;

/**
 * Logcat helper; prints nothing until init(true).
 */
public class KLog {
    private static final String TAG = "KLog";
    private static final int MAX_LEN = 3000;
    private static boolean enable;

    public static void init(boolean isEnable) {
        enable = isEnable;
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (enable) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        if (!enable) return;
        // A Throwable is logged with an empty message so that its stack trace is printed.
        if (msg instanceof Throwable) Log.i(TAG, "", (Throwable) msg);
        else Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        if (!enable) return;
        if (msg instanceof Throwable) Log.e(TAG, "", (Throwable) msg);
        else Log.e(TAG, String.valueOf(msg));
    }

    public static void logLongMessage(String tag, String msg) {
        if (!enable || msg == null) return;
        // Splits the message into 3000-character pieces, so 7000 characters are logged as 3000,
        // 3000 and 1000; an empty message logs nothing.
        for (int i = 0; i < msg.length(); i += MAX_LEN) {
            Log.i(tag, msg.substring(i, Math.min(msg.length(), i + MAX_LEN)));
        }
    }
}
