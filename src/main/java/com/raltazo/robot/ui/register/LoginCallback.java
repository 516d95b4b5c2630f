/*
 * Handles the login that follows a sign-up. On success it closes the presenter's progress dialog,
 * stores the account and restarts the task at the main screen. On error it closes the dialog and
 * shows the server's message, or a fallback when there is none.
 */
package com.raltazo.robot.ui.register;

import android.app.Activity;
import android.content.Intent;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.common.AccountStore;

/**
 * Login right after sign-up: keeps the account and opens the main screen.
 */
class LoginCallback implements HttpUtils.ResponseCallback<LoginToken> {
    final RegisterPresenter presenter;
    final String phone;
    final String code;

    LoginCallback(RegisterPresenter presenter, String phone, String code) {
        this.presenter = presenter;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onSuccess(LoginToken token) {
        // Dismissed first on both paths, so the dialog never outlives the request.
        presenter.progressDialog.dismiss();
        AccountStore.save(phone, code);
        Intent intent = new Intent(presenter.context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // presenter.context must be an Activity, or the cast on the next line throws
        // ClassCastException.
        presenter.context.startActivity(intent);
        ((Activity) presenter.context).finish();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        presenter.progressDialog.dismiss();
        ToastUtils.show(error.errorTips != null ? error.errorTips : "登录失败");
    }
}
