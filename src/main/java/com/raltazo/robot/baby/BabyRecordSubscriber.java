/*
 * BabyRecordRepository.getExplorerRound creates this subscriber after composing the request with
 * subAndObsIO, so the callback runs wherever that transformer delivers. A RobotDetail goes to
 * onSuccess and a ResponeThrowable goes to onFailure, each in one call.
 */
package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.model.RobotDetail;

/**
 * Forwards RobotDetail results from the getExplorerRound request to the caller's callback without
 * changing them.
 */
class BabyRecordSubscriber extends BaseSubscriber<RobotDetail> {

    final HttpUtils.ResponseCallback callback;
    final BabyRecordRepository owner;

    BabyRecordSubscriber(BabyRecordRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(RobotDetail robotDetail) {
        callback.onSuccess(robotDetail);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // The callback receives this throwable unchanged, with no retry or mapping.
        callback.onFailure(throwable);
    }
}
