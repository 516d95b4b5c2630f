package com.raltazo.intell.commonlib.utils;

/**
 * Another name for StringUtils.
 */
public class StringUtil {
    public static boolean isEmpty(CharSequence text) {
        // Same rule as StringUtils: only null and "" count as empty.
        return StringUtils.isEmpty(text);
    }
}
