/*
 * Relays the outcome of SteamRepository.deleteSteam, a request whose reply carries no body type.
 * Success and failure each reach the callback in one call.
 */
package com.raltazo.robot.steam;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;

class VoidDeleteSubscriber extends BaseSubscriber<Void> {

    final HttpUtils.ResponseCallback callback;
    final SteamRepository owner;

    VoidDeleteSubscriber(SteamRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(Void responseVoid) {
        callback.onSuccess(responseVoid);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        callback.onFailure(throwable);
    }
}
