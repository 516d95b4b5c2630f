/*
 * Sends a fetched page of tracks to the detail view, or reports failure, so the view can append
 * the page or just end the load.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;

class MediaListCallback implements HttpUtils.ResponseCallback<MediaList> {
    final MediaDetailPresenter presenter;

    MediaListCallback(MediaDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable response) {
        presenter.view.onAlbumItemFail();
    }

    @Override
    public void onSuccess(MediaList mediaList) {
        // The data list is appended to the view's backing list in DetailActivity.onAlbumItemList.
        presenter.view.onAlbumItemList(mediaList.getData());
    }
}
