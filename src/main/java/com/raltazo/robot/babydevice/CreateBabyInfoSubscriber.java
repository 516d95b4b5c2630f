/*
 * Passes the CreateBabyInfo reply of createBabyInfo on to the caller, sending the value to
 * onSuccess and any error to onError.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;

class CreateBabyInfoSubscriber extends BaseSubscriber<CreateBabyInfo> {
    /**
     * Stored but not read; only callback is used.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<CreateBabyInfo> callback;

    CreateBabyInfoSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<CreateBabyInfo> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(CreateBabyInfo createBabyInfo) {
        callback.onSuccess(createBabyInfo);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // The ResponeThrowable is passed on as is, and this class adds no message or retry.
        callback.onError(responeThrowable);
    }
}
