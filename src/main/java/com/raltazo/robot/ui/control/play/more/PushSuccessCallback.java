/*
 * Handles the message manager's reply to a play command sent for certain robot types, hiding the
 * detail screen's loading indicator and showing the push success toast.
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;

class PushSuccessCallback implements RobotMessageManager.SleepCallback {
    final XimalayaDetailActivity activity;

    PushSuccessCallback(XimalayaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSleep(RobotSleep err) {
        activity.hiddenLoading();
        ToastUtils.show("推送成功");
    }
}
