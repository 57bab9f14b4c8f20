/*
 * Wraps Gson to convert between JSON text and objects and swallows failures. fromJson falls back
 * to the input string, so callers must check the returned type. toJson falls back to an empty
 * string.
 */
package com.dalrevex.sdk;

import com.google.gson.Gson;

public class JsonUtil {

    // Returns the input string itself when it cannot be parsed.
    public static Object fromJson(String json, Class<?> type) {
        Object t = json;
        try {
            Gson gson = new Gson();
            t = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String toJson(Object data) {
        String tString = "";
        try {
            Gson gson = new Gson();
            tString = gson.toJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tString;
    }
}
