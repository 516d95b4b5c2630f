/*
 * Returns the Context stored by AppContext.
 */
package com.raltazo.intell.commonlib.utils;

import android.content.Context;

/**
 * Another name for AppContext.
 */
public class ContextHolder {
    /**
     * Returns null until AppContext.init has run.
     */
    public static Context getContext() {
        return AppContext.getContext();
    }
}
