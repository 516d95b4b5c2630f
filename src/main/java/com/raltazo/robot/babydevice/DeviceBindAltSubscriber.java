package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;

/**
 * Delivers the outcome of the renameRobot call. The body matches
 * DeviceBindSubscriber, but the two are separate classes tied to different repository methods.
 */
class DeviceBindAltSubscriber extends BaseSubscriber<DeviceBind> {
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<DeviceBind> callback;

    DeviceBindAltSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<DeviceBind> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(DeviceBind deviceBind) {
        // The result is forwarded untouched; the callback cannot tell which bind variant produced
        // it.
        callback.onSuccess(deviceBind);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
