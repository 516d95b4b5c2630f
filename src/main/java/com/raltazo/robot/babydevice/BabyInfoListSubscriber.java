/*
 * Forwards the BabyInfoList reply of queryBabyInfoList to the caller's callback, sending items to
 * onSuccess and errors to onError without inspecting either.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfoList;

class BabyInfoListSubscriber extends BaseSubscriber<BabyInfoList> {
    /**
     * Set by the constructor but not read here; only callback is used.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<BabyInfoList> callback;

    BabyInfoListSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<BabyInfoList> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(BabyInfoList babyInfoList) {
        // The list object is passed on as received.
        callback.onSuccess(babyInfoList);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
