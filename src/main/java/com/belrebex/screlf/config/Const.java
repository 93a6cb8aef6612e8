package com.belrebex.screlf.config;

import android.content.res.Resources;

/**
 * App-wide keys and the scale of the program editor's time axis.
 */
public class Const {
    /**
     * SPUtils key of the chosen language ("zh" or "en"; empty = system language).
     */
    public static final String SP_LANGUAGE = "sp_language";
    /**
     * Width of one second on the time axis, in dp.
     */
    private static final int AXIS_DP_PER_SECOND = 20;

    /**
     * Offset in px of a block starting after the given seconds.
     */
    public static int getAxisX(int seconds) {
        return Math.round(seconds * AXIS_DP_PER_SECOND * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Width in px of a block lasting the given seconds.
     */
    public static int getAxisWidth(int seconds) {
        return getAxisX(seconds);
    }
}
