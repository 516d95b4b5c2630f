/*
 * Turns the update response into view calls. Both paths hide the loading state first; then failure
 * shows a retry toast via onUpdateFail, while success passes the relation text from the returned
 * BabyInfo to onUpdateSuccess.
 */
package com.raltazo.robot.ui.baby.relation;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

class RelationUpdateCallback implements HttpUtils.ResponseCallback<BabyInfo> {
    final RelationPresenter presenter;

    RelationUpdateCallback(RelationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        presenter.hideLoading();
        presenter.view.onUpdateFail();
    }

    @Override
    public void onSuccess(BabyInfo babyInfo) {
        presenter.hideLoading();
        presenter.view.onUpdateSuccess(babyInfo.getCtx().getReadable_relation());
    }
}
