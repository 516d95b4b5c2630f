/*
 * Relays the SteamList reply of SteamRepository.fetchSteamList to the caller. onNext passes what
 * it receives to callback.onSuccess, and onError passes the ResponeThrowable to
 * callback.onFailure.
 */
package com.raltazo.robot.steam;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;

class SteamFetchSubscriber extends BaseSubscriber<SteamList> {

    final HttpUtils.ResponseCallback callback;
    final SteamRepository owner;

    SteamFetchSubscriber(SteamRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(SteamList result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // The callback receives the throwable unchanged.
        callback.onFailure(throwable);
    }
}
