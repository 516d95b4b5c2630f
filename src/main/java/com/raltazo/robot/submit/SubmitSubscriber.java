/*
 * Reports the outcome of Submitter.createAccount to its callback. The payload type is Void, which
 * has no instances, so whatever onNext passes to onSuccess carries no data and only marks success;
 * errors go to onFailure.
 */
package com.raltazo.robot.submit;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;

class SubmitSubscriber extends BaseSubscriber<Void> {
    final Submitter submitter;
    final HttpUtils.ResponseCallback callback;

    SubmitSubscriber(Submitter submitter,HttpUtils.ResponseCallback callback){
        this.submitter=submitter;
        this.callback = callback;
    }

    @Override
    public void onNext(Void aVoid) {
        this.callback.onSuccess(aVoid);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
