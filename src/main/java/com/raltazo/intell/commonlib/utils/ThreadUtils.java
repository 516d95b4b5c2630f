package com.raltazo.intell.commonlib.utils;

/**
 * Another name for MainHandler.
 */
public class ThreadUtils {
    public static MainHandler getInstance() {
        // Delegates directly, so callers share whatever MainHandler.getInstance returns.
        return MainHandler.getInstance();
    }
}
