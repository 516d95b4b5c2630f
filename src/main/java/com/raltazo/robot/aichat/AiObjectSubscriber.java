/*
 * Forwards the untyped reply of the delete call to the callback: an emitted item goes to onSuccess
 * and an error goes to onError.
 */
package com.raltazo.robot.aichat;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;

class AiObjectSubscriber extends BaseSubscriber<Object> {
    /**
     * Kept from the constructor but not read by either handler.
     */
    final AiMessageRepository repository;
    final HttpUtils.ResponseCallback<Object> callback;

    AiObjectSubscriber(AiMessageRepository repository, HttpUtils.ResponseCallback<Object> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }

    @Override
    public void onNext(Object o) {
        // The object is passed on as received, with no cast or check.
        callback.onSuccess(o);
    }
}
