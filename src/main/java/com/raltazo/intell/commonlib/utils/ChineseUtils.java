/*
 * Tests whether a string holds at least one CJK ideograph; null gives false.
 */
package com.raltazo.intell.commonlib.utils;

import java.util.regex.Pattern;

public class ChineseUtils {
    /**
     * Matches a single character from U+4E00 to U+9FA5 of the CJK Unified Ideographs block.
     */
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }
}
