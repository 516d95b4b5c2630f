/*
 * Handles the reply to a volume change request. It keeps the action the request was made for, so
 * success shows the matching up or down toast, and any failure shows one fixed toast.
 */
package com.raltazo.robot.ui.control.play;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

class VolumeChangeCallback implements HttpUtils.ResponseCallback<PushState> {

    final MediaPlayPresenter presenter;
    final String action;

    VolumeChangeCallback(MediaPlayPresenter mediaPlayPresenter, String action) {
        this.presenter = mediaPlayPresenter;
        this.action = action;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        ToastUtils.show("音量调整失败");
    }

    @Override
    public void onSuccess(PushState pushState) {
        // Only the exact string "up" picks the increase message; "down" or any other value gives
        // the decrease message.
        if (action.equals("up")) {
            presenter.view.onVolumnUpSuccess();
        } else {
            presenter.view.onVolumnDownSuccess();
        }
    }
}
