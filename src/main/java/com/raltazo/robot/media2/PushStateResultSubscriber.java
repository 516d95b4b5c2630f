package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.PushState;

/**
 * Relays the stopPlayer result to the callback. The repository field is stored but never read;
 * errors arrive already wrapped as ResponeThrowable.
 */
class PushStateResultSubscriber extends BaseSubscriber<PushState> {
    final MediaRepository repository;
    final HttpUtils.ResponseCallback callback;

    PushStateResultSubscriber(MediaRepository repository,
                              HttpUtils.ResponseCallback callback){
        this.repository=repository;
        this.callback = callback;
    }

    @Override
    public void onNext(PushState pushState) {
        this.callback.onSuccess(pushState);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
