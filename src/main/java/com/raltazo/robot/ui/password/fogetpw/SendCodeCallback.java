/*
 * Handles the send-code response. An error shows its tip as a toast. Success announces that the
 * code was sent and starts the presenter's 60-second countdown, which sets the flag that blocks
 * repeat sends.
 */
package com.raltazo.robot.ui.password.fogetpw;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;

class SendCodeCallback implements HttpUtils.ResponseCallback<SendAuthCode> {

    final ForgetPasswordPresenter presenter;

    SendCodeCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        ToastUtils.show(throwable.errorTips);
    }

    @Override
    public void onSuccess(SendAuthCode bean) {
        ToastUtils.show("验证码已发送");
        presenter.startCountdown();
    }
}
