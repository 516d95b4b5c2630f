/*
 * Ends a robot play request sent through RobotMessageManager: when the sleep callback fires, the
 * fragment's loading indicator is hidden and a success toast is shown.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.im.RobotMessageManager;

class SleepPushCallback implements RobotMessageManager.SleepCallback {
    final VoiceFragment fragment;

    SleepPushCallback(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSleep(RobotSleep body) {
        fragment.hiddenLoading();
        ToastUtils.show("推送成功");
    }
}
