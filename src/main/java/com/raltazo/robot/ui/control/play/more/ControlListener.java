/*
 * Forwards the floating control panel's mute, volume-up and volume-down actions to the detail
 * screen's presenter, using the user and robot identifiers captured when the listener is built; up
 * and down are sent as the strings "up" and "down".
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.robot.callback.VolumeCallback;

class ControlListener implements VolumeCallback {
    final XimalayaDetailActivity activity;
    final String userGuid;
    final String robotSerialNo;

    ControlListener(XimalayaDetailActivity activity, String userGuid, String robotSerialNo) {
        this.activity = activity;
        this.userGuid = userGuid;
        this.robotSerialNo = robotSerialNo;
    }

    @Override
    public void onMute() {
        // Mute goes through the presenter's mute, which sends a stop-player request.
        activity.detailPresenter.mute(userGuid,robotSerialNo);
    }

    @Override
    public void onVolumeUp() {
        activity.detailPresenter.adjustVolume(userGuid,robotSerialNo,"up");
    }

    @Override
    public void onVolumeDown() {
        activity.detailPresenter.adjustVolume(userGuid,robotSerialNo,"down");
    }
}
