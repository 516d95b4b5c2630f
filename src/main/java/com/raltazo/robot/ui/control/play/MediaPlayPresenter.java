package com.raltazo.robot.ui.control.play;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

/**
 * Sends volume commands for the robot identified by userGuid and robotSerial. Replies come back to
 * the view through the callback classes.
 */
public class MediaPlayPresenter extends BasePresenter<MediaPlayContract.View2> implements MediaPlayContract.Presenter {

    public MediaPlayPresenter(MediaPlayContract.View2 contentView) {
        super(contentView);
    }

    @Override
    public void changeVolume(String userGuid, String robotSerial, String action) {
        // The action string goes to setVolume as it is, and is also kept by the callback to
        // pick the success message.
        RobotServiceImpl.getInstance().setVolume(userGuid, robotSerial, action, new VolumeChangeCallback(this, action));
    }

    @Override
    public void mute(String userGuid, String robotSerial) {
        // Mute goes through stopPlayer and carries no action value.
        RobotServiceImpl.getInstance().stopPlayer(userGuid, robotSerial, new VolumeMuteCallback(this));
    }
}
