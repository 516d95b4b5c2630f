/*
 * Delivers the BabyInfo reply of updateBabyInfo to the callback, with the value going to
 * onSuccess.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

class BabyInfoUpdateSubscriber extends BaseSubscriber<BabyInfo> {
    /**
     * Not read by either handler.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<BabyInfo> callback;

    BabyInfoUpdateSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<BabyInfo> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(BabyInfo babyInfo) {
        callback.onSuccess(babyInfo);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Unlike the other subscribers in this package, this one sends errors to
        // callback.onFailure, not onError, so callers of updateBabyInfo must handle failures
        // there.
        callback.onFailure(responeThrowable);
    }
}
