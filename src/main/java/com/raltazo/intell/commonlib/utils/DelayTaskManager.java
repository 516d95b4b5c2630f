package com.raltazo.intell.commonlib.utils;

/**
 * A MainHandler of its own, so removeAll() drops only the tasks posted here.
 */
public class DelayTaskManager extends MainHandler {
    /**
     * Its own Handler, so removeAll() here leaves MainHandler.getInstance()'s tasks alone.
     */
    private static final DelayTaskManager INSTANCE = new DelayTaskManager();

    public static DelayTaskManager getInstance() {
        return INSTANCE;
    }
}
