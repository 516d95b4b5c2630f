/*
 * Receives the result of a volume adjust request and, on success, tells the presenter's view which
 * toast to show based on the stored direction.
 */
package com.raltazo.robot.ui.control.play.more.search;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeAdjustCallback implements HttpUtils.ResponseCallback<PushState> {
    final SearchPresenter presenter;
    final String direction;

    VolumeAdjustCallback(SearchPresenter presenter, String direction) {
        this.presenter = presenter;
        this.direction = direction;
    }

    @Override
    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {

    }

    @Override
    public void onSuccess(PushState exBaseResEntity) {
        // Any direction other than exactly "up", including "down", shows the decrease message.
        if (direction.equals("up"))
            presenter.mView.onVolumnUpSuccess();
        else
            presenter.mView.onVolumnDownSuccess();
    }
}
