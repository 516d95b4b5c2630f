/*
 * Forwards the DeviceBind reply of bindDeviceWithCode to the callback, sending the value to
 * onSuccess and the error to onError; renameRobot uses the matching DeviceBindAltSubscriber
 * instead.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;

class DeviceBindSubscriber extends BaseSubscriber<DeviceBind> {
    /**
     * Kept from the constructor but not used in this class.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<DeviceBind> callback;

    DeviceBindSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<DeviceBind> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(DeviceBind deviceBind) {
        // The bind result is passed on unchanged, with no check of its contents.
        callback.onSuccess(deviceBind);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
