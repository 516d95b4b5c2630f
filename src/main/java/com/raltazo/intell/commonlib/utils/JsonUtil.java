/*
 * Forwards JSON parsing and serialising to JsonUtils unchanged, so results and failures are those
 * of JsonUtils.
 */
package com.raltazo.intell.commonlib.utils;

/**
 * Another name for JsonUtils.
 */
public class JsonUtil {
    public static <T> T fromJson2(String json, Class<T> clazz) {
        return JsonUtils.fromJson2(json, clazz);
    }

    public static String toJson(Object var) {
        return JsonUtils.toJson(var);
    }
}
