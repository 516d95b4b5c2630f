/*
 * Receives the result of the mute request; on success it calls onVolumnMuteSuccess on the
 * presenter's view, while onFailure leaves the screen unchanged.
 */
package com.raltazo.robot.ui.control.play.more.search;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeMuteCallback implements HttpUtils.ResponseCallback<PushState> {
    final SearchPresenter presenter;

    VolumeMuteCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public void onSuccess(PushState exBaseResEntity) {
        presenter.mView.onVolumnMuteSuccess();
    }
}
