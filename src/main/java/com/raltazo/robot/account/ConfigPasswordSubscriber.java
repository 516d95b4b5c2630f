/*
 * Delivers the result of AccountService.configPassword. Each ConfigPW value from the stream goes
 * to the caller's onSuccess, and each error, wrapped as ExceptionHandle.ResponeThrowable, goes to
 * its onError.
 */
package com.raltazo.robot.account;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;

class ConfigPasswordSubscriber extends BaseSubscriber<ConfigPW> {

    final AccountService service;
    /**
     * The callback is a raw ResponseCallback, so onSuccess receives the value with no compile-time
     * check against the callback's type argument.
     */
    final HttpUtils.ResponseCallback callback;

    ConfigPasswordSubscriber(AccountService service, HttpUtils.ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onNext(ConfigPW serverResponse) {
        callback.onSuccess(serverResponse);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable exception) {
        callback.onError(exception);
    }
}
