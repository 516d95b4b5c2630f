/*
 * Maps the volume panel's three actions onto the detail presenter, using the user and robot ids
 * captured when the floating button was clicked. Results return to DetailActivity through the
 * presenter's callbacks.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.robot.callback.VolumeCallback;

class FloatingButtonCallback implements VolumeCallback {
    final DetailActivity activity;
    final String userGuid;
    final String robotSerialNo;
    FloatingButtonCallback(DetailActivity activity, String userId, String robotId) {
        this.activity = activity;
        userGuid = userId;
        robotSerialNo = robotId;
    }

    @Override
    public void onMute() {
        // Mute goes to the presenter's mute, which sends a stop-player request.
        activity.detailPresenter.mute(userGuid, robotSerialNo);
    }

    @Override
    public void onVolumeUp() {
        // "up" and "down" are the direction strings that VolumeCallback tells apart.
        activity.detailPresenter.adjustVolume(userGuid, robotSerialNo, "up");
    }

    @Override
    public void onVolumeDown() {
        activity.detailPresenter.adjustVolume(userGuid, robotSerialNo, "down");
    }
}
