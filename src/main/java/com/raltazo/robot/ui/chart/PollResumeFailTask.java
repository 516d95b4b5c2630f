package com.raltazo.robot.ui.chart;

/**
 * After a failed poll it schedules the next poll and clears the loading state.
 */
class PollResumeFailTask implements Runnable {
    final PollCallback callback;

    PollResumeFailTask(PollCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // the handler is cleared once the activity is destroyed
        if (callback.activity.mHandler != null) {
            callback.activity.mHandler.sendEmptyMessageDelayed(1, 10000);
        }
        callback.activity.loading = false;
    }
}
