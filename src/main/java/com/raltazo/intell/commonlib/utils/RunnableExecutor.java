package com.raltazo.intell.commonlib.utils;

/**
 * Runs a task now or after a delay.
 */
interface RunnableExecutor {

    void post(Runnable runnable);
    void postDelayed(Runnable runnable, long delayMillis);

}
