/*
 * Contract between the album detail screen and its presenter. The presenter handles volume, mute,
 * pushing a track, clearing playback and paged track loading, and the view has one callback for
 * each outcome.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.MediaList;

import java.util.List;

public interface MediaDetailContract {
    interface Presenter {

        void adjustVolume(String userGuid, String robotSerialNo, String volumeDirection);

        /**
         * DetailActivity passes the track's uuid as albumId.
         */
        void pushMedia(String userGuid, String robotSerialNo, String albumId, String mediaUrl);

        void mute(String userGuid, String robotSerialNo);

        void clearPlayback(String userGuid, String robotSerialNo);
        /**
         * 翻页查询
         */
        void loadMediaList(String app_key, String page,String page_size);
    }

    interface View2 extends BaseView {
        void onPushSuccess();

        void onPushFail();

        void onVolumnDownSuccess();
        void onVolumnUpSuccess();

        void onVolumnMuteSuccess();

        void onVolumnFail();

        void onAlbumItemList(List<MediaList.DataBean> datas);

        void onAlbumItemFail();

    }
}
