package com.raltazo.intell.commonlib.utils;

import android.content.Context;

/**
 * The application Context, set once by the Application at start-up. ContextHolder, ContextUtil,
 * ContextUtils and AppUtils hand out this same one.
 */
public class AppContext {
    private static Context context;

    public static void init(Context context) {
        // Only the application context is kept, so this static field never holds an Activity.
        AppContext.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Null until init() runs.
        return context;
    }
}
