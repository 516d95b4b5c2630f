package com.raltazo.intell.commonlib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread, now or after a delay. HandlerUtils, TaskScheduler and ThreadUtils
 * hand out this same instance; DelayTaskManager keeps one of its own, so its removeAll() only drops
 * its own tasks.
 */
public class MainHandler implements RunnableExecutor {
    private static final MainHandler INSTANCE = new MainHandler();
    /**
     * Bound to the main looper whichever thread first loads the class.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        // The delay counts uptime, so it does not advance while the device is in deep sleep.
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeAll() {
        // A null token removes every callback and message on this Handler, including those posted
        // by other callers of the same instance.
        handler.removeCallbacksAndMessages(null);
    }
}
