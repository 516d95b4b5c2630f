/*
 * Maps the device-bind response onto the avatar view: success goes to bindSuccess, and failures
 * are sorted by the server's message string.
 */
package com.raltazo.robot.ui.baby.avatar;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;

class BindCallback implements HttpUtils.ResponseCallback<DeviceBind> {
    final AvatarPresenter presenter;

    BindCallback(AvatarPresenter p) {this.presenter = p;}

    @Override
    public void onFail(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Two known messages lead to their own screens; any other failure only shows the error
        // tips as a toast and leaves the user on the avatar screen.
        if (responeThrowable.message.equals("baby_not_found")) {
            presenter.view.bindFail();
        } else if (responeThrowable.message.equals("invalid_one_time_token")) {
            presenter.view.OTTFail();
        } else{
            ToastUtils.show(responeThrowable.errorTips);
        }
    }

    @Override
    public void onSuccess(DeviceBind deviceBind) {
        presenter.view.bindSuccess();
    }
}
