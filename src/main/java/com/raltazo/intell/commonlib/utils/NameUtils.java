package com.raltazo.intell.commonlib.utils;

/**
 * Name checks run before a nickname is saved.
 */
public class NameUtils {

    /**
     * True when the name can't be saved because there is none: null or "".
     */
    public static boolean isTaken(String name) {
        // A whitespace-only name such as " " returns false, because it still has length.
        return StringUtils.isEmpty(name);
    }
}
