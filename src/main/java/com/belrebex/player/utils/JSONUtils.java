/*
 * Reads typed values from an org.json JSONObject without letting a missing key, a wrong type or a
 * null argument throw. Each getter starts from a fallback value (empty string, zero, false, or a
 * new empty array or object). It returns that fallback at once when the object or name is null,
 * and otherwise returns the lookup's result, falling back again if the lookup throws.
 */
package com.belrebex.player.utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtils {
    public static String jsonGetString(JSONObject jsonObject, String name) {
        String temp = "";
        if (jsonObject == null || name == null)
            return temp;
        try {
            // getString throws for an absent key, and the catch turns that into the empty string.
            temp = jsonObject.getString(name);
        } catch (Exception e) {
            return temp;
        }
        try {
            // A value that reads as the text "null", such as a JSON null, also comes back as the
            // empty string.
            if ("null".equals(temp))
                return "";
        } catch (Exception e) {
            return temp;
        }
        return temp;
    }

    public static int jsonGetInt(JSONObject jsonObject, String name) {
        int temp = 0;
        if (jsonObject == null || name == null)
            return temp;
        try {
            // optInt already yields 0 for an absent or non-numeric value, so the catch is only a
            // second guard.
            temp = jsonObject.optInt(name);
        } catch (Exception e) {
            return temp;
        }

        return temp;
    }

    public static long jsonGetLong(JSONObject jsonObject, String name) {
        long temp = 0;
        if (jsonObject == null || name == null)
            return temp;
        try {
            temp = jsonObject.optLong(name);
        } catch (Exception e) {
            return temp;
        }

        return temp;
    }

    public static double jsonGetDouble(JSONObject jsonObject, String name) {
        double temp = 0;
        if (jsonObject == null || name == null)
            return temp;
        try {
            // optDouble yields NaN, not the 0 set above, when the key is absent or not numeric.
            temp = jsonObject.optDouble(name);
        } catch (Exception e) {
            return temp;
        }

        return temp;
    }

    public static float jsonGetFloat(JSONObject jsonObject, String name) {
        float temp = 0;
        if (jsonObject == null || name == null)
            return temp;
        try {
            // The cast keeps NaN as NaN, so a missing key gives NaN here as well.
            temp = (float)jsonObject.optDouble(name);
        } catch (Exception e) {
            return temp;
        }
        return temp;
    }

    public static JSONArray jsonGetArray(JSONObject jsonObject, String name) {
        // Callers always receive a non-null array; when the key is absent or holds no array, this
        // new empty one is returned and is not attached to jsonObject.
        JSONArray temp = new JSONArray();
        if (jsonObject == null || name == null)
            return temp;
        try {
            JSONArray value = jsonObject.optJSONArray(name);
            if (value != null)
                temp = value;
        } catch (Exception e) {
            return temp;
        }
        return temp;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String name) {
        // As with arrays, an absent key gives a new, detached empty object, never null.
        JSONObject temp = new JSONObject();
        if (jsonObject == null || name == null)
            return temp;
        try {
            JSONObject value = jsonObject.optJSONObject(name);
            if (value != null)
                temp = value;
        } catch (Exception e) {
            return temp;
        }
        return temp;
    }

    public static boolean jsonGetBoolean(JSONObject jsonObject, String name) {
        boolean temp = false;
        if (jsonObject == null || name == null)
            return temp;
        try {
            temp = jsonObject.optBoolean(name);
        } catch (Exception e) {
            return temp;
        }
        return temp;
    }
}
