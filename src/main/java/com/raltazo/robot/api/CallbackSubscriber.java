/*
 * Adapts a subscription to a ResponseCallback: each emitted value goes to onSuccess and an error
 * goes to onFailure.
 */
package com.raltazo.robot.api;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;

/**
 * Passes a result or error straight to the callback.
 */
public class CallbackSubscriber<T> extends BaseSubscriber<T> {
    final HttpUtils.ResponseCallback<T> callback;

    public CallbackSubscriber(HttpUtils.ResponseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        // Runs once per emitted value, so an observable that emits twice calls onSuccess twice.
        callback.onSuccess(t);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        callback.onFailure(e);
    }
}
