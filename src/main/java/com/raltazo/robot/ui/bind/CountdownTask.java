/*
 * Runs on the Timer's background thread and, on each tick, sends a countdown message to
 * BindGudieActivity's handler, so the count and the button change on the main thread.
 */
package com.raltazo.robot.ui.bind;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final BindGudieActivity activity;

    CountdownTask(BindGudieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 111: countdown tick handled by BindGudieActivity's handler
        Message message = Message.obtain(activity.handler, 111);
        activity.handler.sendMessage(message);
    }
}
