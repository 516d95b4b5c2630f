package com.raltazo.intell.commonlib.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Deferred work posted by KeyboardUtils.showKeyboardDelayed. It holds the view and context, and
 * when run it focuses the view and asks InputMethodManager to show the keyboard with
 * SHOW_IMPLICIT.
 */
final class ShowKeyboardTask implements Runnable {
    final View view;
    final Context context;

    ShowKeyboardTask(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // showSoftInput acts on the view receiving input, so focus is requested before the show
        // request is sent.
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
