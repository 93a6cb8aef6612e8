/*
 * Serializes any object to JSON with a new default Gson per call.
 */
package com.belrebex.screlf.utils;

import com.google.gson.Gson;

public class JsonUtils {
    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }
}
