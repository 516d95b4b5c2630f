/*
 * Contract between the album screen and its presenter. The presenter fetches albums either by page
 * or by category filter, and the view receives the resulting list or a failure signal.
 */
package com.raltazo.robot.ui.control.play.album;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.AlbumList;

import java.util.List;

public interface AlbumContract {

    interface Presenter {
        /**
         * 翻页查询
         */
        void loadAlbumPage(String userGuid, String app_key, int page, int size);

        /**
         * The four strings are passed unchanged to the category query in AlbumPresenter.
         */
        void loadAlbumsWithFilter(String key, String first_category, String second_or_age_category, String type);
    }

    interface View2 extends BaseView {
        void onAlbumList(List<AlbumList.DataBean> albums);

        void onAlbumFail();

    }
}
