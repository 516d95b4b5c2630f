/*
 * Routes the floating volume control's mute, up and down actions to the activity's presenter,
 * using the user and robot ids captured when the button was clicked.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.robot.callback.VolumeCallback;

class VolumeClickListener implements VolumeCallback {

    final HelpTalkActivity activity;

    VolumeClickListener(HelpTalkActivity activity, String userGuid, String robotSerialNo) {
        this.activity = activity;
        this.userGuid = userGuid;
        this.robotSerialNo = robotSerialNo;
    }

    final String userGuid;

    final String robotSerialNo;

    @Override
    public void onMute() {
        // Reads helpTalkPresenter at call time, so initView must already have created it.
        activity.helpTalkPresenter.mute(userGuid, robotSerialNo);
    }

    @Override
    public void onVolumeUp() {
        // The strings "up" and "down" are the values VolumeAdjustCallback compares against.
        activity.helpTalkPresenter.adjustVolume(userGuid, robotSerialNo,
                "up");
    }

    @Override
    public void onVolumeDown() {
        activity.helpTalkPresenter.adjustVolume(userGuid, robotSerialNo,
                "down");
    }
}
