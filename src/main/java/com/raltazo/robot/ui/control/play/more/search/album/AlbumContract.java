/*
 * Pairs the album search presenter, which takes keyword, page and page size as strings, with the
 * view that receives either the result list or a failure.
 */
package com.raltazo.robot.ui.control.play.more.search.album;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

public interface AlbumContract {
    interface AlbumContractPresenter {
        void searchAlbums(String keyword, String page, String pageSize);
    }

    interface AlbumContractView extends BaseView {
        void onListAlbums(SearchAlbumList searchAlbumList);
        void onListAlbumsFail();
    }
}
