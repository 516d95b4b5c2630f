/*
 * Static helpers for null-tolerant comparison, equality and string conversion, and for copying
 * arrays between boxed and primitive element types; the private constructor throws so the class
 * cannot be instantiated.
 */
package com.raltazo.intell.commonlib.utils;

public class ObjectUtils {

    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * Null orders before any non-null value, for example (null, "a") gives -1 and (null, null)
     * gives 0; otherwise left must be Comparable to its own type or the cast throws
     * ClassCastException.
     */
    public static <T> int compareNullSafe(T left, T right) {
        if (left == null) {
            return (right == null ? 0 : -1);
        }
        if (right == null) {
            return 1;
        }
        return ((Comparable<T>) left).compareTo(right);
    }

    /**
     * Null becomes the empty string; a String is returned as is without calling toString.
     */
    public static String toStringSafe(Object sourceObject) {
        if (sourceObject == null) {
            return "";
        } else {
            return (sourceObject instanceof String ? (String) sourceObject : sourceObject.toString());
        }
    }

    public static int[] toPrimitiveIntArray(Integer[] boxedArray) {
        final int[] array = new int[boxedArray.length];
        for (int i = 0, n = boxedArray.length; i < n; i++) {
            // Unboxing a null element throws NullPointerException, so the boxed input must hold no
            // nulls.
            array[i] = boxedArray[i];
        }
        return array;
    }

    public static long[] toPrimitiveLongArray(Long[] boxedArray) {
        final long[] array = new long[boxedArray.length];
        for (int i = 0, n = boxedArray.length; i < n; i++) {
            array[i] = boxedArray[i];
        }
        return array;
    }

    public static Integer[] toBoxedIntArray(int[] primitiveArray) {
        final Integer[] array = new Integer[primitiveArray.length];
        for (int i = 0, n = primitiveArray.length; i < n; i++) {
            array[i] = primitiveArray[i];
        }
        return array;
    }

    public static Long[] toBoxedLongArray(long[] primitiveArray) {
        final Long[] array = new Long[primitiveArray.length];
        for (int i = 0, n = primitiveArray.length; i < n; i++) {
            array[i] = primitiveArray[i];
        }
        return array;
    }

    public static boolean equalsNullSafe(Object thisObject, Object thatObject) {
        // Same reference (including both null) is equal; otherwise a null left side is unequal and
        // a non-null one defers to its equals.
        return (thisObject == thatObject ? true : (thisObject == null ? thatObject == null : thisObject.equals(thatObject)));
    }

}
