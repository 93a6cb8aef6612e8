/*
 * Static accessors for the default SharedPreferences that store URIs in their string form and
 * write each change asynchronously with apply.
 */
package tv.danmaku.ijk.media.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

public final class PreferenceUtil {
    /**
     * Throws so that even a reflective call cannot create an instance of this class.
     */
    private PreferenceUtil() {
        throw new UnsupportedOperationException();
    }

    private static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A missing key reads as an empty string here, and as false in the boolean getter.
     */
    public static String getSharedPreferenceString(String key, Context context) {
        return getSharedPreferences(context).getString(key, "");
    }

    public static boolean getSharedPreferenceBoolean(String key, Context context) {
        return getSharedPreferences(context).getBoolean(key, false);
    }


    /**
     * Returns null when the key is absent, otherwise the parsed Uri; getDocumentFile reads its
     * saved tree URI through here.
     */
    public static Uri getSharedPreferenceUri(final String key, Context context) {
        String uriString = getSharedPreferences(context).getString(key, null);
        if (uriString == null) {
            return null;
        }
        return Uri.parse(uriString);
    }

    public static void setSharedPreferenceUri(final String key, final Uri uri, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        if (uri == null) {
            // Putting null removes the key, so a later getSharedPreferenceUri returns null.
            editor.putString(key, null);
        } else {
            editor.putString(key, uri.toString());
        }
        // apply returns before the write reaches disk, but readers in the same process see the new
        // value at once.
        editor.apply();
    }
    public static void setSharedPreferenceStr(final String key, final String str, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        if (str == null) {
            editor.putString(key, null);
        } else {
            editor.putString(key, str);
        }
        editor.apply();
    }
    public static void setSharedPreferenceBoolean(String key, boolean value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
