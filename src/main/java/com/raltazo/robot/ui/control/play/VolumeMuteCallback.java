/*
 * Handles the reply to a mute request, which the presenter sends as a stop-player call, and tells
 * the presenter's view when it succeeds.
 */
package com.raltazo.robot.ui.control.play;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeMuteCallback implements HttpUtils.ResponseCallback<PushState> {

    final MediaPlayPresenter presenter;

    VolumeMuteCallback(MediaPlayPresenter mediaPlayPresenter) {
        this.presenter = mediaPlayPresenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {}

    @Override
    public void onSuccess(PushState pushState) {
        presenter.view.onVolumnMuteSuccess();
    }
}
