/*
 * Holds one shared Gson instance for JSON conversion across the app; Gson instances are
 * thread-safe, so the static one needs no locking.
 */
package com.ixdaren.mibo.util;

import com.google.gson.Gson;

public class GsonHelper {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }
}
