/*
 * Defines the view and presenter halves of the album screen. The presenter takes album, language,
 * source and volume requests, and reports the outcome back only through the view's success and
 * failure methods.
 */
package com.raltazo.robot.ui.album;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.MediaList;

import java.util.List;

public interface AlbumContract {
    interface AlbumView extends BaseView {
        /**
         * Called with the item list when a media-list fetch succeeds; onAlbumItemFail covers the
         * error case.
         */
        void onAlbumItemList(List<MediaList.DataBean> list);

        void onPushFail();

        void onPushSuccess();

        void onVolumnFail();

        void onVolumnUpSuccess();

        void onVolumnDownSuccess();

        void onVolumnMuteSuccess();

        void onAlbumItemFail();
    }

    interface AlbumPresenter {
        void loadAlbumDetail(String albumId, String language);
        /**
         * num is a string and is forwarded unchanged to the media-list request.
         */
        void fetchAlbumItems(String language, String albumId, String num);
        void pushAlbum(String albumId, String resource, String type, String sourceId);
        void volumeUp(String albumId, String resource);
        void volumeDown(String albumId, String resource);
        void volumeMute(String albumId, String resource);
    }
}
