/*
 * Handles the reply to a registration request. On success it passes the same phone and password to
 * the presenter's verifyCode. On failure it closes the presenter's progress dialog and shows the
 * error's tip, or a fixed fallback text when the error carries none.
 */
package com.raltazo.robot.ui.register;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;

/**
 * The account exists now: logs in with the new password.
 */
class RegisterCallback implements HttpUtils.ResponseCallback<Void> {
    final RegisterPresenter presenter;
    final String phone;
    final String pwd;

    RegisterCallback(RegisterPresenter presenter, String phone, String pwd) {
        this.presenter = presenter;
        this.phone = phone;
        this.pwd = pwd;
    }

    @Override
    public void onSuccess(Void result) {
        presenter.verifyCode(phone, pwd);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        presenter.progressDialog.dismiss();
        ToastUtils.show(error.errorTips != null ? error.errorTips : "注册失败");
    }
}
