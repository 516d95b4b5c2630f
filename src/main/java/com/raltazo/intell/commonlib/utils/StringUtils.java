package com.raltazo.intell.commonlib.utils;

public class StringUtils {

    /**
     * True for null and for "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence text) {
        // Short-circuiting keeps length() from being called on null.
        return text == null || text.length() == 0;
    }
}
