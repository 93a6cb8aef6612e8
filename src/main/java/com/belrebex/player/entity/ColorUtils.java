/*
 * Turns color text into packed Android color ints, with black as the fallback, and turns packed
 * ints back into six-digit hex text without alpha.
 */
package com.belrebex.player.entity;

import android.graphics.Color;

public class ColorUtils {
    public static int stringToHex(String color) {
        if (color == null || color.length() < 1) {
            return Color.BLACK;
        }
        int result = Color.BLACK;
        try {
            result = Color.parseColor(color);
        } catch (Exception e) {
        }

        // This check runs after parsing so that the three-digit "#fff" still yields white when
        // parseColor has rejected it.
        if ("#fff".equals(color)) {
            result = Color.WHITE;
        }

        if ("#000".equals(color)) {
            result = Color.BLACK;
        }

        return result;

    }

    public static String intToRgb(int color) {
        // The mask drops alpha, so 0x80FF8000 prints as "#FF8000".
        return String.format("#%06X", (0xFFFFFF & color));
    }
}
