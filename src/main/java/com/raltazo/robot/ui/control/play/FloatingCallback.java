/*
 * Forwards presses on the floating volume control to the presenter of a MediaPlayActivity, always
 * passing the user GUID and the token fixed at construction. The activity supplies the robot
 * serial number as the token.
 */
package com.raltazo.robot.ui.control.play;

import com.raltazo.robot.callback.VolumeCallback;

class FloatingCallback implements VolumeCallback {

    final MediaPlayActivity activity;
    final String userGuid;
    final String accountToken;

    FloatingCallback(MediaPlayActivity activity, String userGuid, String accountToken) {
        this.activity = activity;
        this.userGuid = userGuid;
        this.accountToken = accountToken;
    }

    @Override
    public void onMute() {
        activity.mMediaPlayPresenter.mute(userGuid, accountToken);
    }

    @Override
    public void onVolumeUp() {

        // VOLUME_UP is "up", the only value VolumeChangeCallback treats as an increase when it
        // picks its success toast.
        activity.mMediaPlayPresenter.changeVolume(userGuid, accountToken, MediaPlayActivity.VOLUME_UP);
    }

    @Override
    public void onVolumeDown() {
        activity.mMediaPlayPresenter.changeVolume(userGuid, accountToken, MediaPlayActivity.VOLUME_DOWN);
    }
}
