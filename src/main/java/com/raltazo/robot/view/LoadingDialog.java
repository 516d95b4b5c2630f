/*
 * Shares one static dialog app-wide. show replaces whatever dialog was up, and dismiss clears it
 * together with everything queued on the main-thread handler.
 */
package com.raltazo.robot.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.alpha.intell.auldeybot.R;

/**
 * The one app-wide loading dialog. With a timeout, the callback runs once the time is up, unless
 * the dialog was dismissed before.
 */
public class LoadingDialog {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    public interface TimeoutCallback {
        void onTimeout();
    }

    public static void show(Context context) {
        // Dismissing first keeps a single dialog on screen and drops the previous dialog's pending
        // timeout, so an older timeout cannot fire while this new dialog is up.
        dismiss();
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progress);
        dialog.show();
    }

    public static void show(Context context, int timeout, final TimeoutCallback callback) {
        show(context);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onTimeout();
            }
        }, timeout);
    }

    public static void dismiss() {
        // Passing null removes every runnable and message on this handler, and the timeout
        // runnables are the only things posted to it here.
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so isShowing returns false
        // and setCancelable does nothing until the next show.
        dialog = null;
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public static void showLoading(Activity activity, int timeout, TimeoutCallback callback) {
        show(activity, timeout, callback);
    }

    public static void hideLoading() {
        dismiss();
    }

    public static boolean isLoadingShowing() {
        return isShowing();
    }
}
