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
        // The action string goes to setPushState as it is, and is also kept by the callback to
        // pick the success message.
        RobotServiceImpl.getInstance().setPushState(userGuid, robotSerial, action, new VolumeChangeCallback(this, action));
    }

    @Override
    public void mute(String userGuid, String robotSerial) {
        // Mute goes through switchPushState and carries no action value.
        RobotServiceImpl.getInstance().switchPushState(userGuid, robotSerial, new VolumeMuteCallback(this));
    }
}
