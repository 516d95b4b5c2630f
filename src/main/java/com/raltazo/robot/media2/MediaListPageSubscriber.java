/*
 * Carries the MediaList from AlbumRepository.getAlbumMediaList, which queries getAlbumMedia by
 * album, type and keyword, back to the caller. onNext and onError each make one callback call, so
 * a caller sees onSuccess for every emitted list and onFailure for an error.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;

class MediaListPageSubscriber extends BaseSubscriber<MediaList> {
    final AlbumRepository repository;
    final HttpUtils.ResponseCallback callback;

    MediaListPageSubscriber(AlbumRepository repository,
                            HttpUtils.ResponseCallback callback){
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(MediaList mediaList) {
        this.callback.onSuccess(mediaList);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
