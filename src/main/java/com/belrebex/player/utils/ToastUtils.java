/*
 * Posts every toast to the main looper, so callers on any thread can show one.
 */
package com.belrebex.player.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from any thread: shown on the main thread.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence msg) {
        HANDLER.post(() -> Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show());
    }

    public static void showShort(@StringRes int resId) {
        // The string is resolved on the caller's thread before posting.
        showShort(Utils.getContext().getString(resId));
    }
}
