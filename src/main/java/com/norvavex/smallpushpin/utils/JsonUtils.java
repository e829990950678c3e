package com.norvavex.smallpushpin.utils;

import com.google.gson.Gson;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * @return the parsed object, or null when the text is not JSON of that shape
     */
    public static <T> T getResponseObject(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
