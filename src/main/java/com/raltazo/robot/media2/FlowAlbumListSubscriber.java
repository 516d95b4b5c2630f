/*
 * Forwards the FlowAlbumList from MediaRepository.getFlowAlbumList, which the repository starts
 * through RetrofitClient.request rather than compose and subscribe. As a BusinessSubscriber, it
 * reports failures via onBusinessError, and the BusinessException goes to the ListCallback's
 * onFailure as is.
 */
package com.raltazo.robot.media2;

import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.BusinessException;
import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.BusinessSubscriber;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.robot.bzcomponent.entity.FlowAlbumList;

class FlowAlbumListSubscriber extends BusinessSubscriber<FlowAlbumList> {
    final MediaRepository repository;
    final ListCallback callback;

    FlowAlbumListSubscriber(MediaRepository repository, ListCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onNext(FlowAlbumList albumList) {
        this.callback.onSuccess(albumList);
    }

    @Override
    public void onBusinessError(BusinessException e) {
        this.callback.onFailure(e);
    }
}
