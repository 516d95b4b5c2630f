/*
 * Passes the MediaResource that AlbumRepository.getAlbumMediaResource looks up by album id and
 * media resource id to the caller's callback. onNext calls onSuccess with it and onError calls
 * onFailure with the ResponeThrowable; the repository field is set but not read.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.MediaResource;

class MediaResourceAlbumSubscriber extends BaseSubscriber<MediaResource> {
    final AlbumRepository repository;
    final HttpUtils.ResponseCallback callback;

    MediaResourceAlbumSubscriber(AlbumRepository repository,
                                 HttpUtils.ResponseCallback callback){
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(MediaResource mediaResource) {
        this.callback.onSuccess(mediaResource);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
