// Stand-in for the QWeather SDK's LicenceStorage (not served by any registry): keeps the licence in the app's preferences.
package com.qweather.sdk.net;

import android.content.Context;
import android.content.SharedPreferences;

public class LicenceStorage {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("qweather_sdk", Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
