/*
 * Reports a successful volume change to the view, showing the up notice only when the direction is
 * exactly "up" and the down notice for any other value; failed requests produce no callback.
 */
package com.raltazo.robot.ui.control.play.more;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeCallback implements HttpUtils.ResponseCallback<PushState> {
    final TrackPresenter presenter;
    final String direction;

    VolumeCallback(TrackPresenter presenter, String direction) {
        this.presenter = presenter;
        this.direction = direction;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable ex) {

    }

    @Override
    public void onSuccess(PushState response) {
        if(direction.equals("up")){
            presenter.view.onVolumnUpSuccess();
        }else{
            presenter.view.onVolumnDownSuccess();
        }
    }
}
