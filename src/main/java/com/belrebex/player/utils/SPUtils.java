/*
 * Lazily created singleton that wraps the private spUtils preferences file with a string getter
 * and a put method.
 */
package com.belrebex.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings in one SharedPreferences file.
 */
public class SPUtils {
    private static SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) instance = new SPUtils(Utils.getContext());
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as the empty string.
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }
}
