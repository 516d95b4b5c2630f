/*
 * Relays the outcome of the getBabyTv request started by BabyInfoRepository.fetchBabyInfo to the
 * caller. A BabyInfoTv goes to callback.onSuccess and a ResponeThrowable goes to
 * callback.onFailure.
 */
package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfoTv;

class BabyInfoSubscriber extends BaseSubscriber<BabyInfoTv> {

    final HttpUtils.ResponseCallback callback;
    final BabyInfoRepository owner;

    BabyInfoSubscriber(BabyInfoRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(BabyInfoTv babyInfoTv) {
        callback.onSuccess(babyInfoTv);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // The callback receives the same throwable, without retry or wrapping.
        callback.onFailure(throwable);
    }
}
