/*
 * BabyRecordRepository.getEnglishRound creates this subscriber after composing the request with
 * subAndObsIO, so the callback runs wherever that transformer delivers. Each override makes one
 * call on the callback and adds nothing else.
 */
package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.model.RobotDetail;

/**
 * Forwards RobotDetail results from the getEnglishRound request to the callback.
 */
class BabyStatusSubscriber extends BaseSubscriber<RobotDetail> {

    final HttpUtils.ResponseCallback callback;
    final BabyRecordRepository owner;

    BabyStatusSubscriber(BabyRecordRepository owner, HttpUtils.ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(RobotDetail robotDetail) {
        callback.onSuccess(robotDetail);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // The throwable reaches onFailure exactly as received, with no retry or mapping.
        callback.onFailure(throwable);
    }
}
