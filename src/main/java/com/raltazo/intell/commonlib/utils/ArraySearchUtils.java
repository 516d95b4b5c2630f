/*
 * Finds the neighbour of a value in an array. Each overload locates the first element matching the
 * target and returns the element just before or just after it, optionally wrapping around at the
 * ends. The int and long overloads reject empty arrays, box the values through ObjectUtils and
 * delegate to the generic versions, which do the actual search. The three-argument generic forms
 * pass null as the default.
 */
package com.raltazo.intell.commonlib.utils;

public class ArraySearchUtils {

    private ArraySearchUtils() {
        throw new AssertionError();
    }

    public static int findPrevious(final int[] source, final int target, final int default_, final boolean isLoop) {
        // The generic overload returns default_ for an empty array, but the primitive forms throw
        // here instead.
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findPrevious(ObjectUtils.toBoxedIntArray(source), target, default_, isLoop);
    }

    public static long findPrevious(final long[] source, final long target, final long default_, final boolean isLoop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findPrevious(ObjectUtils.toBoxedLongArray(source), target, default_, isLoop);
    }

    public static <T> T findPrevious(final T[] source, final T target, final T default_, final boolean isLoop) {
        if (isEmpty(source)) {
            return default_;
        }

        // Only the first match counts: for {5, 7, 5} with target 5 the index is 0, so a later
        // duplicate is never considered.
        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.equalsNullSafe(target, source[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return default_;
        } else if (index == 0) {
            // The first element has no predecessor: for {1, 2, 3} and target 1, isLoop true wraps
            // to 3, otherwise default_ comes back.
            return isLoop ? source[source.length - 1] : default_;
        } else {
            return source[index - 1];
        }
    }

    public static <T> T findPrevious(final T[] source, final T target, final boolean isLoop) {
        return findPrevious(source, target, null, isLoop);
    }

    public static <T> boolean isEmpty(final T[] source) {
        return source == null || source.length == 0;
    }

    public static int findNext(final int[] source, final int target, final int default_, final boolean isLoop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findNext(ObjectUtils.toBoxedIntArray(source), target, default_, isLoop);
    }

    public static long findNext(final long[] source, final long target, final long default_, final boolean isLoop) {
        if (source.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        }
        return findNext(ObjectUtils.toBoxedLongArray(source), target, default_, isLoop);
    }

    public static <T> T findNext(final T[] source, final T target, final T default_, final boolean isLoop) {
        if (isEmpty(source)) {
            return default_;
        }

        int index = -1;
        for (int i = 0; i < source.length; i++) {
            if (ObjectUtils.equalsNullSafe(target, source[i])) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return default_;
        } else if (index == source.length - 1) {
            // Mirror of findPrevious: for {1, 2, 3} and target 3, isLoop true wraps to 1,
            // otherwise default_ is returned. A target not in the array also yields default_.
            return isLoop ? source[0] : default_;
        } else {
            return source[index + 1];
        }
    }

    public static <T> T findNext(final T[] source, final T target, final boolean isLoop) {
        return findNext(source, target, null, isLoop);
    }
}
