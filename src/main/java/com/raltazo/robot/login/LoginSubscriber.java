/*
 * Receives the result of the asynchronous login call: on success it stores the returned token
 * under the preference key token_robot and then passes the LoginToken to the callback; on error it
 * forwards the throwable to the callback.
 */
package com.raltazo.robot.login;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.bzcomponent.entity.LoginToken;

class LoginSubscriber extends BaseSubscriber<LoginToken> {
    final LoginService service;
    /**
     * Called without a null check, so loginAsync needs a non-null callback.
     */
    final HttpUtils.ResponseCallback callback;

    LoginSubscriber(LoginService loginService, HttpUtils.ResponseCallback responseCallback) {
        service = loginService;
        callback = responseCallback;
    }

    @Override
    public void onNext(LoginToken login) {
        PreferenceUtils.putString("token_robot", login.getToken());
        callback.onSuccess(login);

    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
