/*
 * Funnels every Rx error into a single onBusinessError callback as a BusinessException, and
 * ignores completion.
 */
package com.raltazo.intell.commonlib.manager.retrofit.rxconvert;

import rx.Subscriber;

/**
 * Subscriber for RetrofitClient.request: every failure arrives as a BusinessException.
 */
public abstract class BusinessSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // An error that is already a BusinessException is passed on as is, so it is not wrapped
        // twice.
        onBusinessError(e instanceof BusinessException ? (BusinessException) e : new BusinessException(e));
    }

    public abstract void onBusinessError(BusinessException e);
}
