/*
 * Forwards the floating volume panel's mute, up and down actions to the search screen's presenter,
 * passing the user GUID and robot serial number captured when the panel was opened.
 */
package com.raltazo.robot.ui.control.play.more.search;

import com.raltazo.robot.callback.VolumeCallback;

class FloatingVolumeCallback implements VolumeCallback {
    final SearchActivity activity;
    final String userGuid;
    final String robotSerialNo;

    FloatingVolumeCallback(SearchActivity activity, String userGuid, String robotSerialNo) {
        this.activity = activity;
        this.userGuid = userGuid;
        this.robotSerialNo = robotSerialNo;
    }

    @Override
    public void onMute() {
        activity.mSearchPresenter.muteVolume(userGuid, robotSerialNo);
    }

    @Override
    public void onVolumeUp() {
        // The strings "up" and "down" are what VolumeAdjustCallback compares against to pick its
        // toast.
        activity.mSearchPresenter.adjustVolume(userGuid, robotSerialNo, "up");
    }

    @Override
    public void onVolumeDown() {
        activity.mSearchPresenter.adjustVolume(userGuid, robotSerialNo, "down");
    }
}
