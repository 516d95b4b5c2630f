/*
 * Starts a new thread for each Back or Home key injection, because synchronous Instrumentation key
 * sends may not run on the main thread.
 */
package com.raltazo.intell.commonlib.utils;

public class KeyInputUtils {

    private static final String TAG = "KeyInputUtil";

    public static void sendBackKey() {
        new Thread(new BackKeyTask()).start();
    }

    public static void sendHomeKey() {
        new Thread(new HomeKeyTask()).start();
    }

}
