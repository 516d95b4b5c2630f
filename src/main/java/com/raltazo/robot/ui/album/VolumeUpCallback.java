/*
 * Forwards the reply to a volume-up request. Success calls the view's onVolumnUpSuccess, and any
 * error calls onVolumnFail, the same method used when volume down fails.
 */
package com.raltazo.robot.ui.album;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeUpCallback implements HttpUtils.ResponseCallback<PushState> {

    final AlbumDetailPresenter presenter;

    VolumeUpCallback(AlbumDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable errorInfo) {
        presenter.view.onVolumnFail();
    }

    @Override
    public void onSuccess(PushState pushState) {
        presenter.view.onVolumnUpSuccess();
    }
}
