/*
 * Holds one global last-call timestamp shared by every caller of checkRapidCall.
 */
package com.raltazo.intell.commonlib.utils;

//用于防止短时间内重复调用的问题
public class RapidCallGuard {

    private static long lastCallTime = 0;
    private static final int INTERVAL_MILLIS = 1000;

    public static void reset() {
        lastCallTime = 0;
    }

    public static synchronized boolean checkRapidCall() {
        long now = System.currentTimeMillis();
        // True when this call comes within 1000 ms of the previous one; the time is updated on
        // every call, so a steady stream of rapid calls keeps returning true.
        boolean rapidLimit = (now - lastCallTime <= INTERVAL_MILLIS);
        lastCallTime = now;
        return rapidLimit;
    }

}
