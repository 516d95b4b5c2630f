/*
 * Routes the outcome of AccountService.checkWifiState, the connectWifi call made with token auth,
 * to the caller. WifiState responses go to onSuccess and ResponeThrowable errors go to onError.
 */
package com.raltazo.robot.account;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.WifiState;

class WifiStateSubscriber extends BaseSubscriber<WifiState> {

    final AccountService service;
    final HttpUtils.ResponseCallback callback;

    WifiStateSubscriber(AccountService service, HttpUtils.ResponseCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void onNext(WifiState serverResponse) {
        // The WifiState response is forwarded unchanged, through a raw-typed callback, with no
        // check here.
        callback.onSuccess(serverResponse);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable exception) {
        callback.onError(exception);
    }
}
