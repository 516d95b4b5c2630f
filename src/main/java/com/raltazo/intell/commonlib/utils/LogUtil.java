package com.raltazo.intell.commonlib.utils;

/**
 * Another name for LogUtils2's calls.
 */
public class LogUtil {
    public static void debug(String msg) {
        LogUtils2.debug(msg);
    }

    public static void d(String msg) {
        LogUtils2.debug(msg);
    }

    public static void info(String msg) {
        LogUtils2.info(msg);
    }
}
