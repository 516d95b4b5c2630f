/*
 * Delivers the HelpTalk that MediaRepository.getHelpTalk fetches with the auth service's
 * getTtsCorpus call. The value goes to onSuccess and any ResponeThrowable goes to onFailure. The
 * repository field is kept but is not read.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;

class HelpTalkSubscriber extends BaseSubscriber<HelpTalk> {
    final MediaRepository repository;
    final HttpUtils.ResponseCallback callback;

    HelpTalkSubscriber(MediaRepository repository,
                       HttpUtils.ResponseCallback callback){
        this.repository=repository;
        this.callback = callback;
    }

    @Override
    public void onNext(HelpTalk helpTalk) {
        this.callback.onSuccess(helpTalk);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
