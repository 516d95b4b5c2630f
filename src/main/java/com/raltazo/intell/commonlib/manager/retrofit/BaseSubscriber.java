/*
 * Subclasses implement onNext and the ResponeThrowable overload; onCompleted does nothing, and the
 * Throwable overload converts through ExceptionHandle.handleException.
 */
package com.raltazo.intell.commonlib.manager.retrofit;

import rx.Subscriber;

/**
 * Subscriber whose errors arrive already mapped by ExceptionHandle.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);
}
