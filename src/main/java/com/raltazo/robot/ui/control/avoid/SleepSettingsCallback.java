/*
 * Applies the robot's reported sleep settings to AvoidDeepinActivity once the status request
 * answers. It sets the reminder switch, interval text and row visibility, then the lock switch and
 * its countdown. mCurrentIntevalTime takes the robot's interval, so later reminder toggles send
 * that value.
 */
package com.raltazo.robot.ui.control.avoid;

import android.view.View;

import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.utils.DurationFormatter;

class SleepSettingsCallback implements RobotMessageManager.SleepCallback {
    final AvoidDeepinActivity activity;

    SleepSettingsCallback(AvoidDeepinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSleep(RobotSleep sleep) {
        boolean isOpenTips = sleep.getContent().getSettings().isRest_interval_alarm();
        boolean isOpenLock = sleep.getContent().getSettings().isForce_hibernate();
        int remainTime = sleep.getContent().getSettings().getForce_remain_time();
        int interval = sleep.getContent().getSettings().getRest_interval();
        activity.mCurrentIntevalTime = interval;
        if (isOpenTips) {
            activity.llTipsInteval.setVisibility(View.VISIBLE);
            // An interval of 0 displays as 30 minutes, but mCurrentIntevalTime keeps 0.
            activity.intevalTimeTv.setText("每" + (interval == 0 ? 30 : interval) + "分钟");
        } else {
            activity.llTipsInteval.setVisibility(View.GONE);
        }
        // Setting checked in code does not fire the click handler, so nothing is sent back to the
        // robot.
        activity.sleepTips.setChecked(isOpenTips);

        // The remaining time is in seconds. For example, 600 starts a 600,000 ms countdown and
        // writes the text at once.
        if (remainTime > 0 && isOpenLock) {
            activity.startTimerCount(remainTime * 1000);
            activity.timerTv.setVisibility(View.VISIBLE);
            activity.timerTv.setText(DurationFormatter.formatDuration(remainTime) + "后自动解除休眠");
        } else {
            activity.timerTv.setVisibility(View.GONE);
        }
        // The lock switch follows force_hibernate even when the remaining time is 0, and in that
        // case the timer text stays hidden.
        activity.onShutBt.setChecked(sleep.getContent().getSettings().isForce_hibernate());
    }
}
