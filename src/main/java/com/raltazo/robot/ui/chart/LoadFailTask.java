/*
 * Ends a failed history load by clearing the loading flag and hiding the spinner, so a later
 * scroll can retry.
 */
package com.raltazo.robot.ui.chart;

import android.view.View;

class LoadFailTask implements Runnable {
    final HistoryLoadCallback callback;

    LoadFailTask(HistoryLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loading = false;
        callback.activity.sv_loading.setVisibility(View.GONE);
    }
}
