package com.raltazo.intell.commonlib.utils;

/**
 * Another name for MainHandler.
 */
public class TaskScheduler {
    public static MainHandler getInstance() {
        // Delegates directly, so callers share whatever MainHandler.getInstance returns.
        return MainHandler.getInstance();
    }
}
