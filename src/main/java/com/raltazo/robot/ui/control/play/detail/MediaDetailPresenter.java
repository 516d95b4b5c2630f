/*
 * Forwards each request to the robot service singleton along with a callback object that holds
 * this presenter. That callback sends the answer to the view.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class MediaDetailPresenter extends BasePresenter<MediaDetailContract.View2> implements MediaDetailContract.Presenter {
    public MediaDetailPresenter(MediaDetailContract.View2 view) {
        super(view);
    }

    @Override
    public void clearPlayback(String userGuid, String robotSerialNo) {
    }

    @Override
    public void adjustVolume(String userGuid, String robotSerialNo, String volumeDirection) {
        // The direction is passed both to the service and into VolumeCallback, which uses it to
        // pick the up or down view callback.
        RobotServiceImpl.getInstance().setVolume(userGuid, robotSerialNo, volumeDirection, new VolumeCallback(this, volumeDirection));
    }

    @Override
    public void mute(String userGuid, String robotSerialNo) {
        // Mute is sent as a stop-player request, and its success is reported as
        // onVolumnMuteSuccess.
        RobotServiceImpl.getInstance().stopPlayer(userGuid, robotSerialNo, new MuteCallback(this));
    }


    @Override
    public void loadMediaList(String app_key, String page, String page_size) {
        String albumId = app_key;
        // Album id "9999" is replaced by "english" before the query, and any other id is sent
        // unchanged.
        if(app_key.equals("9999")){
            albumId = "english";
        }
        RobotServiceImpl.getInstance().getMediaList(albumId, page, page_size, new MediaListCallback(this));
    }

    @Override
    public void pushMedia(String userGuid, String robotSerialNo, String albumId, String mediaUrl) {
        // The PushCallback result leads to onPushSuccess or onPushFail, which hide the loading
        // indicator.
        RobotServiceImpl.getInstance().startPlayer(userGuid, robotSerialNo, albumId, mediaUrl, new PushCallback(this));
    }
}
