package com.raltazo.intell.commonlib.utils;

/**
 * One-argument log calls, written through LogUtils.
 */
public class LogUtils2 {
    private static final String TAG = "robot";

    public static void log(String msg) {
        LogUtils.log(msg);
    }

    public static void info(String msg) {
        LogUtils.log(msg);
    }

    public static void logInfo(String msg) {
        LogUtils.log(msg);
    }

    public static void debug(String msg) {
        LogUtils.debug(msg);
    }

    public static void d(String msg) {
        LogUtils.debug(msg);
    }

    public static void logDebug(String msg) {
        LogUtils.debug(msg);
    }

    public static void error(String msg) {
        LogUtils.error(TAG, msg);
    }

    public static void e(String msg) {
        LogUtils.error(TAG, msg);
    }
}
