/*
 * Delivers the media-list reply to the presenter's view: an error calls onAlbumItemFail, and a
 * success hands over the response's data list.
 */
package com.raltazo.robot.ui.album;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;

class AlbumItemsCallback implements HttpUtils.ResponseCallback<MediaList> {

    final AlbumDetailPresenter presenter;

    AlbumItemsCallback(AlbumDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable errorInfo) {
        presenter.view.onAlbumItemFail();
    }

    @Override
    public void onSuccess(MediaList mediaList) {
        // The list from getData is passed straight to the view with no filtering.
        presenter.view.onAlbumItemList(mediaList.getData());
    }
}
