/*
 * ProfileRepository.submitQa creates this subscriber after composing the request with io_main. A
 * VoiceConfig reply goes to callback.onSuccess and a ResponeThrowable goes to callback.onFailure,
 * each in a single call.
 */
package com.raltazo.robot.profile;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.model.VoiceConfig;

/**
 * Forwards VoiceConfig results from a submitQa request to the callback.
 */
class ProfileSubscriber extends BaseSubscriber<VoiceConfig> {

    final HttpUtils.ResponseCallback callback;
    final ProfileRepository owner;

    ProfileSubscriber(ProfileRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(VoiceConfig voiceConfig) {
        callback.onSuccess(voiceConfig);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // The callback receives the same throwable, with no retry or wrapping.
        callback.onFailure(throwable);
    }
}
