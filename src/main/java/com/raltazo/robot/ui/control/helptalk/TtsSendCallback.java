/*
 * Ends the free-text send started in onSendTTsClick: when the robot message manager reports a
 * sleep event, the loading indicator is hidden and a success toast is shown.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;

class TtsSendCallback implements RobotMessageManager.SleepCallback {

    final HelpTalkActivity activity;

    TtsSendCallback(HelpTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSleep(RobotSleep robotSleep) {
        activity.hiddenLoading();
        ToastUtils.show("推送成功");
    }
}
