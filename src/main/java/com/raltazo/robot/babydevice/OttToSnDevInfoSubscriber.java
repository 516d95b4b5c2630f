/*
 * Forwards the OttToSnDevInfo reply of queryOttToSnDevInfo, which is the connectOtt request, to
 * the callback, sending the value to onSuccess and any error to onError.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.OttToSnDevInfo;

class OttToSnDevInfoSubscriber extends BaseSubscriber<OttToSnDevInfo> {
    /**
     * Stored by the constructor but not read in this class.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<OttToSnDevInfo> callback;

    OttToSnDevInfoSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<OttToSnDevInfo> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(OttToSnDevInfo ottToSnDevInfo) {
        callback.onSuccess(ottToSnDevInfo);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // The error reaches the caller unchanged, and no fallback value is produced.
        callback.onError(responeThrowable);
    }
}
