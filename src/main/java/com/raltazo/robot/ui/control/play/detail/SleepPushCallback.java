/*
 * Handles the message manager's sleep callback after a track is sent directly. It hides the
 * loading indicator and shows the same success toast as onPushSuccess.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;

class SleepPushCallback implements RobotMessageManager.SleepCallback {
    final DetailActivity activity;

    SleepPushCallback(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSleep(RobotSleep robotSleep) {
        activity.hiddenLoading();
        ToastUtils.show("推送成功");
    }
}
