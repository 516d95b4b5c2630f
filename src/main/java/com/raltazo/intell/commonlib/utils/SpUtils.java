package com.raltazo.intell.commonlib.utils;

/**
 * Another name for PreferenceUtils: the same "share_data" file.
 */
public class SpUtils {
    public static Object get(String key, Object defaultObject) {
        // Read-only. Writes go through SpUtil or PreferenceUtils.
        return PreferenceUtils.get(key, defaultObject);
    }
}
