/*
 * Defines the contract between the voice search screen and its presenter: the presenter searches
 * tracks and pushes a chosen one for playback, then reports back through the view's list and push
 * callbacks.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;

/**
 * 声音搜索Contract
 */
public interface VoiceContract {

    interface View2 extends BaseView {
        // 获取到声音列表
        void onListTracks(SearchTrackList trackList);

        /**
         * Called when a search fails; the view receives no error detail.
         */
        void onListTracksFail();

        // 播放推送失败
        void onPushFail();

        // 播放推送成功
        void onPushSuccess();

    }

    interface Presenter {
        void sendMessage(String robotId, String account);

        void sendMessageWithType(String robotId, String account, String action);

        void pushTrack(String robotId, String account, String title, String url);

        // 搜索声音列表
        void searchTracks(String keyword, String pageNo, String pageCount);
    }


}
