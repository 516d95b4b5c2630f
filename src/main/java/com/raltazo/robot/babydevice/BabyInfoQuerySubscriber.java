/*
 * Forwards the BabyInfo reply of queryBabyInfo to the callback, sending the value to onSuccess and
 * a failure to onError.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

class BabyInfoQuerySubscriber extends BaseSubscriber<BabyInfo> {
    /**
     * Kept from the constructor but not used by either handler.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<BabyInfo> callback;

    BabyInfoQuerySubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<BabyInfo> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(BabyInfo babyInfo) {
        // The BabyInfo is handed over unchanged, and no null check is made here.
        callback.onSuccess(babyInfo);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
