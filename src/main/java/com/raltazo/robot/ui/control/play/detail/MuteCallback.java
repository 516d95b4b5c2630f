/*
 * Reports a successful stop-player request to the detail view as a mute. onError makes no view
 * call.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class MuteCallback implements HttpUtils.ResponseCallback<PushState> {
    final MediaDetailPresenter presenter;

    MuteCallback(MediaDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

    }

    @Override
    public void onSuccess(PushState pushState) {
        // The PushState body is not read; success alone triggers the mute toast.
        presenter.view.onVolumnMuteSuccess();
    }
}
