/*
 * Null-or-empty check for object arrays.
 */
package com.raltazo.intell.commonlib.utils;

public class ArrayUtils {

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
