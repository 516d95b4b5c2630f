/*
 * Log calls under many names, which feed three paths: the LogTask path for log, info, i and b,
 * Log.d for debug and trace, and Log.e for error. One-argument forms use the default tag.
 */
package com.raltazo.intell.commonlib.utils;

import android.util.Log;

/**
 * The app's log. LogUtil writes through it.
 */
public class LogUtils {
    /**
     * Default tag for every one-argument method.
     */
    private static final String TAG = "robot";

    public static void log(String msg) {
        log(TAG, msg);
    }

    /**
     * Uses the LogTask path, not Log.i.
     */
    public static void info(String msg) {
        log(msg);
    }

    public static void logInfo(String msg) {
        log(msg);
    }

    /**
     * Unlike logInfo, this goes straight to Log.d.
     */
    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void e(String msg) {
        error(TAG, msg);
    }

    /**
     * Written as one info line, "[tag] msg".
     */
    public static void log(String tag, String msg) {
        // run() is called directly, so the task runs on the caller's thread.
        new LogTask(tag, msg).run();
    }

    public static void i(String tag, String msg) {
        log(tag, msg);
    }

    public static void b(String tag, String msg) {
        log(tag, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void d(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * Logs the calling method's place (class, method, file and line) before msg.
     */
    public static void trace(String msg) {
        // Element 0 of the stack trace is trace itself, so element 1 is its caller.
        debug(TAG, new Throwable().getStackTrace()[1] + " " + msg);
    }

    public static String stackTraceToString(Throwable t) {
        return Log.getStackTraceString(t);
    }

    /**
     * With tag "robot" and msg "hi", this gives "[robot] hi".
     */
    public static String formatMessage(String tag, String msg) {
        return "[" + tag + "] " + msg;
    }

    /**
     * Writes straight to Log.i under the default tag, bypassing LogTask.
     */
    public static void output(String text) {
        Log.i(TAG, text);
    }
}
