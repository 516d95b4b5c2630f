package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.TResponse;

/**
 * Passes the generic TResponse from unbindRobot through to the callback. Items go to onSuccess
 * and errors go to onError. The stored repository is not used here.
 */
class TResponseSubscriber extends BaseSubscriber<TResponse> {
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<TResponse> callback;

    TResponseSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<TResponse> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(TResponse tResponse) {
        // No fields of the response are inspected, so any status the server encodes inside
        // TResponse is left for the callback to check.
        callback.onSuccess(tResponse);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
