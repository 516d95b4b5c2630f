/*
 * Receives the result of the presenter's mute request and shows the muted notice through the
 * presenter's view on success only; errors produce no view callback.
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class MuteCallback implements HttpUtils.ResponseCallback<PushState> {
    final TrackPresenter presenter;

    MuteCallback(TrackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable ex) {

    }

    @Override
    public void onSuccess(PushState response) {
        presenter.view.onVolumnMuteSuccess();
    }
}
