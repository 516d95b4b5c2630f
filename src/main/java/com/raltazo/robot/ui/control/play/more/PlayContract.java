/*
 * Defines both sides of the track detail screen. The view receives track pages, push outcomes and
 * volume results. The presenter issues track loads, track pushes to the robot, and volume, stop
 * and mute commands, all with string arguments.
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

public interface PlayContract {

    interface View2 extends BaseView {

        void onListTracks(TrackList data);
        void onListTracksFail();

        void onPushSuccess();
        void onPushFail();

        void onVolumnUpSuccess();
        void onVolumnDownSuccess();
        void onVolumnMuteSuccess();

    }

    interface Presenter {
        void loadTracks(String albumid, String page, String maxsize);
        void pushTrack(String nim_guid, String nim_account, String raltazoStatus, String araleecIds);

        void adjustVolume(String userGuid, String robotSerialNo, String volume);
        void stop(String userGuid, String robotSerialNo);
        void mute(String userGuid, String robotSerialNo);
    }

}
