/*
 * Parses JSON into the given class with one shared Gson instance; malformed input throws.
 */
package com.callano.dragon.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T deserialize(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
