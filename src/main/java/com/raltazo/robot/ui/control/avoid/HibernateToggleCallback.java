/*
 * Handles the robot's reply to a hibernate command. It matches timerTv visibility to the lock
 * switch and hides the loading dialog. When the lock is on, it starts a fresh countdown. The reply
 * payload is not read, and all state comes from the switch.
 */
package com.raltazo.robot.ui.control.avoid;

import android.view.View;

import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;

class HibernateToggleCallback implements RobotMessageManager.SleepCallback {
    final AvoidDeepinActivity activity;

    HibernateToggleCallback(AvoidDeepinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSleep(RobotSleep sleep) {
        activity.timerTv.setVisibility(activity.onShutBt.isChecked() ? View.VISIBLE : View.GONE);
        activity.hiddenLoading();
        if (activity.onShutBt.isChecked()) {
            // 30 × 60 × 1000 = 1,800,000 ms, a full 30 minutes restarted on each reply.
            activity.startTimerCount(30 * 60 * 1000);
        }
    }
}
