/*
 * Delivers the AlbumList fetched by MediaRepository.getAlbumListByFilter to the caller's callback,
 * success through onSuccess and failure through onFailure. No filtering or checking happens here,
 * so an empty list reaches the callback just as it was received.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.AlbumList;

class AlbumListSubscriber extends BaseSubscriber<AlbumList> {
    final MediaRepository repository;
    final HttpUtils.ResponseCallback callback;

    AlbumListSubscriber(MediaRepository repository,HttpUtils.ResponseCallback callback){
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(AlbumList albumList) {
        this.callback.onSuccess(albumList);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
