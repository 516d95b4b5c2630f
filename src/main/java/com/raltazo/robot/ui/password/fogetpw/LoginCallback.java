/*
 * Handles the result of the code-based login request. Both outcomes dismiss the presenter's
 * progress dialog. An error shows its tip, or a network-unavailable fallback. Success stores the
 * phone and code through AccountStore, then tells the view the reset succeeded, passing no bean.
 */
package com.raltazo.robot.ui.password.fogetpw;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.common.AccountStore;

class LoginCallback implements HttpUtils.ResponseCallback<LoginToken> {

    final ForgetPasswordPresenter presenter;
    final String phone;
    final String code;

    LoginCallback(ForgetPasswordPresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        presenter.progressDialog.dismiss();
        String msg = throwable.errorTips;
        // errorTips can be null; the fixed fallback text is shown in that case.
        ToastUtils.show(msg != null ? msg : "网络不可用");
    }

    @Override
    public void onSuccess(LoginToken bean) {
        presenter.progressDialog.dismiss();
        AccountStore.save(phone, code);
        presenter.view.resetPasswordOk(null);
    }
}
