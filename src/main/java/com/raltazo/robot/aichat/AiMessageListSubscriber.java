/*
 * Adapts an RxJava stream of AI message lists to a HttpUtils.ResponseCallback, sending each list
 * to onSuccess and each error to onError, so callers of AiMessageRepository.queryAiMessages only
 * ever deal with the callback.
 */
package com.raltazo.robot.aichat;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;

import java.util.List;

class AiMessageListSubscriber extends BaseSubscriber<List<AiMessageBean>> {
    /**
     * Set by the constructor but not read in this class.
     */
    final AiMessageRepository repository;
    final HttpUtils.ResponseCallback<List<AiMessageBean>> callback;

    AiMessageListSubscriber(AiMessageRepository repository, HttpUtils.ResponseCallback<List<AiMessageBean>> responseCallback) {
        this.repository = repository;
        this.callback = responseCallback;
    }

    @Override
    public void onNext(List<AiMessageBean> aiMessageBeen) {
        callback.onSuccess(aiMessageBeen);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        callback.onError(responeThrowable);
    }
}
