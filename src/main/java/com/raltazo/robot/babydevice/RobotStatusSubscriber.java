/*
 * Forwards the RobotStatus reply of queryRobotStatus to the callback, sending the value to
 * onSuccess and any error to onError.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;

class RobotStatusSubscriber extends BaseSubscriber<RobotStatus> {
    /**
     * Stored but not used by either handler.
     */
    final BabyDeviceRepository repository;
    final HttpUtils.ResponseCallback<RobotStatus> callback;

    RobotStatusSubscriber(BabyDeviceRepository repository, HttpUtils.ResponseCallback<RobotStatus> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(RobotStatus robotStatus) {
        // Runs once for each item the stream emits, and the status is passed on as received, with
        // no null check.
        callback.onSuccess(robotStatus);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
