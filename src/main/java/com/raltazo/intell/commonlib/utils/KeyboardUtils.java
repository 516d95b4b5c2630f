/*
 * Hides and shows the soft keyboard through InputMethodManager. The hide methods differ in which
 * window token they use and in how they report failure. The show methods first make the view
 * focusable and give it focus. showKeyboard then asks at once with SHOW_FORCED, while
 * showKeyboardDelayed hands the work to ShowKeyboardTask on the main looper after 500 ms with
 * SHOW_IMPLICIT.
 */
package com.raltazo.intell.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static boolean hideKeyboard(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Uses the window of the currently focused view. With no focused view, getCurrentFocus
        // returns null, and the resulting exception is turned into false.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            // When the input method is not active, nothing is hidden and true is still returned.
            if (inputMethodManager.isActive()) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static boolean hideKeyboard(Context context, View view) {
        return hideKeyboardWithFlags(context, view, 0);
    }

    public static boolean hideKeyboardWithFlags(Context context, View view, int flags) {
        if (context != null && view != null) {
            // Focus is moved to view first, so its window token refers to the window that holds
            // it. A null context or view returns false without touching focus.
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            boolean hideSoft = inputManager.hideSoftInputFromWindow(view.getWindowToken(), flags);
            return hideSoft;
        }
        return false;
    }

    public static boolean hideKeyboardQuietly(Context context, View view) {
        boolean result = false;
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // Any exception during hiding is swallowed, leaving result false.
            result = inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ex) {
        }
        return result;
    }

    public static void showKeyboardDelayed(Context context, View view) {
        if (context == null) return;
        Handler handler = new Handler(context.getMainLooper());
        // The task runs about 500 ms later on the context's main looper, whatever thread posts it.
        handler.postDelayed(new ShowKeyboardTask(view, context), 500);
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null) return;
        // Focus changes happen directly here, so this must run on the thread that owns view; only
        // a null context is checked.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
