/*
 * Returns the MediaList from MediaRepository.getMediaList, the paged getAlbumItems call on the
 * auth service, to the callback. Its fields are declared in a different order from its siblings,
 * but the constructor sets both, so it behaves the same: value to onSuccess, error to onFailure.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.BaseSubscriber;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;

class MediaListReplySubscriber extends BaseSubscriber<MediaList> {
    final HttpUtils.ResponseCallback callback;
    final MediaRepository repository;

    MediaListReplySubscriber(MediaRepository repository, HttpUtils.ResponseCallback callback){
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
