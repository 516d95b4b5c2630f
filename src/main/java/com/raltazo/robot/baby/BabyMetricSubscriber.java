/*
 * BabyMetricRepository.getExplorerRounds creates this subscriber after composing the request with
 * io_main, so the callback runs wherever that transformer delivers. Each override makes one call
 * on the callback and adds no logic of its own.
 */
package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.model.DeviceSettings;

/**
 * Forwards DeviceSettings from a getExplorerRounds request to the callback.
 */
class BabyMetricSubscriber extends BaseSubscriber<DeviceSettings> {

    final HttpUtils.ResponseCallback callback;
    final BabyMetricRepository owner;

    BabyMetricSubscriber(BabyMetricRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(DeviceSettings deviceSettings) {
        callback.onSuccess(deviceSettings);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // The throwable reaches onFailure exactly as received, with no retry or mapping.
        callback.onFailure(throwable);
    }
}
