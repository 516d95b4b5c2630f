/*
 * Handles the token refresh used by LoginService.loginSync and releases the caller's latch once
 * the request ends either way. On success it notifies the callback, if one was given, before
 * saving the token under token_robot, then counts down; on error it notifies the callback and
 * counts down.
 */
package com.raltazo.robot.login;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.bzcomponent.entity.LoginToken;

import java.util.concurrent.CountDownLatch;

class LoginWithLatchSubscriber extends BaseSubscriber<LoginToken> {
    final LoginService service;
    final HttpUtils.ResponseCallback callback;
    final CountDownLatch latch;

    LoginWithLatchSubscriber(LoginService loginService, HttpUtils.ResponseCallback responseCallback, CountDownLatch countDownLatch) {
        service = loginService;
        callback = responseCallback;
        latch = countDownLatch;
    }

    @Override
    public void onNext(LoginToken login) {
        if (callback != null)
            callback.onSuccess(login);
        PreferenceUtils.putString("token_robot", login.getToken());
        // Counting down last lets the waiting thread resume only after the preference write.
        latch.countDown();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        if (callback != null)
            callback.onError(responeThrowable);
        latch.countDown();
    }
}
