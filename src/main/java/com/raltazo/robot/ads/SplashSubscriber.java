/*
 * Adapts an RxJava subscription to HttpUtils.ResponseCallback: onNext passes each AdSplash to
 * onSuccess, and onError passes the ResponeThrowable to onFailure. It keeps the repository that
 * created it alongside the callback, and both fields are final, so neither changes after
 * construction.
 */
package com.raltazo.robot.ads;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.AdSplash;

class SplashSubscriber extends BaseSubscriber<AdSplash> {

    final SplashRepository repository;
    final HttpUtils.ResponseCallback<AdSplash> callback;

    SplashSubscriber(SplashRepository repository, HttpUtils.ResponseCallback<AdSplash> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(AdSplash data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        callback.onFailure(e);
    }
}
