package com.raltazo.intell.commonlib.uikit;

import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.BusinessException;

/**
 * Result of a business request: subscribers call onSuccess/onFailure, callbacks implement
 * onResult/onFail.
 */
public interface ListCallback<T> {

    void onResult(T t);

    void onFail(BusinessException e);

    /**
     * Subscribers call this; override onResult, not this, or onResult is skipped.
     */
    default void onSuccess(T t) {
        onResult(t);
    }

    default void onFailure(BusinessException e) {
        onFail(e);
    }
}
