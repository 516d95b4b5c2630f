/*
 * Relays the result of a play-push request to the presenter's view: an error reported to onError
 * becomes onPushFail, and a success becomes onPushSuccess, with the returned PushState itself
 * ignored.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class PushStateCallback implements HttpUtils.ResponseCallback<PushState> {
    final VoicePresenter presenter;

    PushStateCallback(VoicePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        presenter.view.onPushFail();
    }

    @Override
    public void onSuccess(PushState pushState) {
        presenter.view.onPushSuccess();
    }
}
