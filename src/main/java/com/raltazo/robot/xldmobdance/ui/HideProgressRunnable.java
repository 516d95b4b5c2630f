/*
 * Hides the progress bar of the activity held by the given callback; ApConnectCallback posts it to
 * the main handler after connecting.
 */
package com.raltazo.robot.xldmobdance.ui;

import android.view.View;

class HideProgressRunnable implements Runnable {

    final ApConnectCallback listener;

    HideProgressRunnable(ApConnectCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.mProgressBar.setVisibility(View.GONE);
    }
}
