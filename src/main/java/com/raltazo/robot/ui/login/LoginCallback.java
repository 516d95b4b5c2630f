package com.raltazo.robot.ui.login;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.common.AccountStore;

/**
 * The token is already stored by the login subscriber; this keeps the account and opens the main
 * screen, or shows why the login failed.
 */
class LoginCallback implements HttpUtils.ResponseCallback<LoginToken> {
    final LoginActivity activity;
    final String phone;
    final String password;

    LoginCallback(LoginActivity activity, String phone, String password) {
        this.activity = activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(LoginToken token) {
        // Hidden first on both paths, so the spinner never stays up.
        activity.hiddenLoading();
        // The account is saved only after the server accepts the login.
        AccountStore.save(phone, password);
        activity.onLoginSuccess();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        activity.hiddenLoading();
        // Shows the server's tip when there is one, otherwise a generic failure message.
        ToastUtils.show(error.errorTips != null ? error.errorTips : "登录失败");
    }
}
