/*
 * Handles the reply to an SMS-code request. On success it toasts a confirmation and asks the
 * presenter to start its countdown. On failure it only toasts the error's tip or a fallback, so no
 * countdown starts.
 */
package com.raltazo.robot.ui.register;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;

/**
 * The code is on its way: starts the resend countdown.
 */
class SendCodeCallback implements HttpUtils.ResponseCallback<SendAuthCode> {
    final RegisterPresenter presenter;

    SendCodeCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(SendAuthCode sendAuthCode) {
        ToastUtils.show("验证码已发送");
        presenter.startCountdown();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        ToastUtils.show(error.errorTips != null ? error.errorTips : "验证码发送失败");
    }
}
