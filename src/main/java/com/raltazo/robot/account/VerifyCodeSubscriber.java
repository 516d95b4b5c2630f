/*
 * Reports the result of AccountService.verifyCode, which checks a phone number and code without a
 * token. VerifyCode responses reach onSuccess and ResponeThrowable errors reach onError.
 */
package com.raltazo.robot.account;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.VerifyCode;

class VerifyCodeSubscriber extends BaseSubscriber<VerifyCode> {

    final AccountService service;
    final HttpUtils.ResponseCallback callback;

    VerifyCodeSubscriber(AccountService service, HttpUtils.ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onNext(VerifyCode serverResponse) {
        // Each emitted VerifyCode is passed on as is. Judging the verification outcome is left to
        // whoever receives it.
        callback.onSuccess(serverResponse);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable exception) {
        callback.onError(exception);
    }
}
