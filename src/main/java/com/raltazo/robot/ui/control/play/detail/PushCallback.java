/*
 * Turns the start-player response into the view's push success or failure call. Each of these
 * hides the loading indicator and shows a toast.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class PushCallback implements HttpUtils.ResponseCallback<PushState> {
    final MediaDetailPresenter presenter;

    PushCallback(MediaDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        presenter.view.onPushFail();
    }

    @Override
    public void onSuccess(PushState pushState) {
        // The PushState body is not read; a successful response alone counts as a successful push.
        presenter.view.onPushSuccess();
    }
}
