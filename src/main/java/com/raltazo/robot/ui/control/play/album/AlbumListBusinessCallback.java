/*
 * Receives the result of the paged album query and hands its data list straight to the presenter's
 * view. onFail has an empty body, so this callback never calls onAlbumFail.
 */
package com.raltazo.robot.ui.control.play.album;

import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.BusinessException;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.robot.bzcomponent.entity.AlbumList;

class AlbumListBusinessCallback implements ListCallback<AlbumList> {
    final AlbumPresenter presenter;

    AlbumListBusinessCallback(AlbumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(BusinessException responeThrowable) {

    }

    @Override
    public void onResult(AlbumList albumList) {
        // Reads the presenter's view field directly, so the presenter must still hold a view when
        // the result arrives.
        presenter.view.onAlbumList(albumList.getData());
    }
}
