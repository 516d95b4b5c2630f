package com.raltazo.intell.commonlib.utils;

/**
 * Another name for MainHandler.
 */
public class HandlerUtils {
    public static MainHandler getInstance() {
        // The same shared instance, so removeAll() here also drops tasks posted through
        // TaskScheduler and ThreadUtils.
        return MainHandler.getInstance();
    }
}
