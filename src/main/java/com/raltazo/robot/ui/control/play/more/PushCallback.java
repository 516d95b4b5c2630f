/*
 * Turns the result of a play-track push request into the view's push success or failure callback,
 * so the detail screen can hide its loading indicator in either case.
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class PushCallback implements HttpUtils.ResponseCallback<PushState> {
    final TrackPresenter presenter;

    PushCallback(TrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable ex) {
        presenter.view.onPushFail();
    }

    @Override
    public void onSuccess(PushState response) {
        presenter.view.onPushSuccess();
    }
}
