/*
 * Issues the detail screen's requests: track pages come from the Ximalaya SDK, while play, volume
 * and mute commands go to the robot service. Each request gets a callback object that holds this
 * presenter and reports back through its view field.
 */
package com.raltazo.robot.ui.control.play.more;

import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.util.HashMap;
import java.util.Map;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.robot.api.RobotServiceImpl;

public class TrackPresenter extends BasePresenter<PlayContract.View2> implements PlayContract.Presenter {

    public TrackPresenter(PlayContract.View2 view) {
        super(view);
    }


    @Override
    public void loadTracks(String albumid, String page, String maxsize) {
        // Tracks are requested in ascending order, one page number per call.
        Map<String, String> params = new HashMap<String, String>();
        params.put("album_id", albumid);
        params.put("sort", "asc");
        params.put("page", page);
        CommonRequest.getTracks(params, new TrackListCallback(this));
    }

    @Override
    public void pushTrack(String nim_guid, String nim_account, String raltazoStatus, String araleecIds) {
        RobotServiceImpl.getInstance().startPlayer(nim_guid, nim_account, raltazoStatus, araleecIds, new PushCallback(this));
    }


    @Override
    public void adjustVolume(String userGuid, String robotSerialNo, String volume) {
        // The volume string also serves as the direction the callback uses to choose the up or
        // down notice.
        RobotServiceImpl.getInstance().setVolume(userGuid, robotSerialNo, volume, new VolumeCallback(this,volume));
    }

    @Override
    public void stop(String userGuid, String robotSerialNo) {

    }

    @Override
    public void mute(String userGuid, String robotSerialNo) {
        // Mute is sent as a stop-player request.
        RobotServiceImpl.getInstance().stopPlayer(userGuid, robotSerialNo, new MuteCallback(this));
    }
}
