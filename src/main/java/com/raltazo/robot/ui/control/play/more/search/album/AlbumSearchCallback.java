/*
 * Adapts the SDK's data callback to the album view: a result list goes to onListAlbums, and any
 * error, whatever its code or message, becomes onListAlbumsFail.
 */
package com.raltazo.robot.ui.control.play.more.search.album;

import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

class AlbumSearchCallback implements IDataCallBack<SearchAlbumList> {
    final AlbumPresenter presenter;

    AlbumSearchCallback(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SearchAlbumList searchAlbumList) {
        presenter.mView.onListAlbums(searchAlbumList);
    }

    @Override
    public void onError(int i, String s) {
        presenter.mView.onListAlbumsFail();
    }
}
