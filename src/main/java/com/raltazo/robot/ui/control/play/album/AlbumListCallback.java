/*
 * Handles the HTTP response from the category filter query. On success it passes the album data
 * list to the presenter's view, and onError makes no view call.
 */
package com.raltazo.robot.ui.control.play.album;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.AlbumList;

class AlbumListCallback implements HttpUtils.ResponseCallback<AlbumList> {
    final AlbumPresenter presenter;

    AlbumListCallback(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

    }

    @Override
    public void onSuccess(AlbumList albumList) {
        // The list from getData() goes to the view as it is.
        presenter.view.onAlbumList(albumList.getData());
    }
}
