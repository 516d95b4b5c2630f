/*
 * Reports a successful volume change to the detail view, using the direction captured at
 * construction to choose which toast appears. onError makes no view call.
 */
package com.raltazo.robot.ui.control.play.detail;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeCallback implements HttpUtils.ResponseCallback<PushState> {
    final MediaDetailPresenter presenter;
    final String direction;

    VolumeCallback(MediaDetailPresenter presenter, String direction) {
        this.presenter = presenter;
        this.direction = direction;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

    }

    @Override
    public void onSuccess(PushState pushState) {
        // Only "up" selects the up callback; any other direction, including "down", is reported as
        // volume down.
        if (direction.equals("up")) {
            presenter.view.onVolumnUpSuccess();
        } else
            presenter.view.onVolumnDownSuccess();
    }
}
