/*
 * Passes the Album loaded by MediaRepository.getAlbum to the callback: the value to onSuccess and
 * the ResponeThrowable to onFailure. It mirrors AlbumDetailSubscriber but is tied to
 * MediaRepository rather than AlbumRepository.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.Album;

class AlbumSubscriber extends BaseSubscriber<Album> {
    final MediaRepository repository;
    final HttpUtils.ResponseCallback callback;

    AlbumSubscriber(MediaRepository repository,HttpUtils.ResponseCallback callback){
        this.repository = repository;
        this.callback = callback;
    }


    @Override
    public void onNext(Album album) {
        this.callback.onSuccess(album);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable t) {
        this.callback.onFailure(t);
    }
}
