/*
 * Thin wrapper over Map.put: returns the key's previous value, or null.
 */
package com.raltazo.intell.commonlib.utils;

import java.util.Map;

public class MapUtils {

    public static <K, V> V put(Map<K, V> map, K key, V value) {
        return map.put(key, value);
    }
}
