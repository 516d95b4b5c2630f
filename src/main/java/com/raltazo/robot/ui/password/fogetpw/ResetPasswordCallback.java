/*
 * Handles the reset-password response, dismissing the progress dialog that resetPassword opened in
 * either case. An error shows the server's tip. Success passes the returned ConfigPW to the view,
 * which goes back to the login screen.
 */
package com.raltazo.robot.ui.password.fogetpw;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;

class ResetPasswordCallback implements HttpUtils.ResponseCallback<ConfigPW> {

    final ForgetPasswordPresenter presenter;

    ResetPasswordCallback(ForgetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        presenter.progressDialog.dismiss();
        ToastUtils.show(throwable.errorTips);
    }

    @Override
    public void onSuccess(ConfigPW bean) {
        presenter.progressDialog.dismiss();
        presenter.view.resetPasswordOk(bean);
    }
}
