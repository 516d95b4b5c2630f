/*
 * Handles the reply to the stop request that the presenter uses for mute. It reports to the view
 * through the same onPushSuccess and onPushFail methods as a push, and the PushState body is
 * ignored.
 */
package com.raltazo.robot.ui.album;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class PushStateCallback implements HttpUtils.ResponseCallback<PushState> {

    final AlbumDetailPresenter presenter;

    PushStateCallback(AlbumDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable errorInfo) {
        presenter.view.onPushFail();
    }

    @Override
    public void onSuccess(PushState pushState) {
        presenter.view.onPushSuccess();
    }
}
