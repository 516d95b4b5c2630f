/*
 * Forwards three logging calls to LogUtils under the default tag.
 */
package com.raltazo.intell.commonlib.utils;

/**
 * Another name for LogUtils's calls.
 */
public class LogUtil {
    public static void debug(String msg) {
        LogUtils.debug(msg);
    }

    /**
     * Same as debug.
     */
    public static void d(String msg) {
        LogUtils.debug(msg);
    }

    /**
     * Goes through LogUtils.log rather than Log.d, so the line is written as an info line.
     */
    public static void info(String msg) {
        LogUtils.info(msg);
    }
}
