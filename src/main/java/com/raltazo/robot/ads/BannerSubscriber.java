/*
 * Adapts an RxJava subscription to HttpUtils.ResponseCallback: onNext passes each AdBanner to
 * onSuccess, and onError passes the ResponeThrowable to onFailure. It keeps the repository that
 * created it alongside the callback, and both fields are final, so neither changes after
 * construction.
 */
package com.raltazo.robot.ads;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.AdBanner;

class BannerSubscriber extends BaseSubscriber<AdBanner> {

    final BannerRepository repository;
    final HttpUtils.ResponseCallback<AdBanner> callback;

    BannerSubscriber(BannerRepository repository, HttpUtils.ResponseCallback<AdBanner> callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(AdBanner data) {
        callback.onSuccess(data);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        callback.onFailure(e);
    }
}
