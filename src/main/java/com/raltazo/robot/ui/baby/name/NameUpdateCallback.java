/*
 * Ends the loading indicator on either outcome, then reports failure to the view or passes it the
 * name returned by the server rather than the typed one.
 */
package com.raltazo.robot.ui.baby.name;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

class NameUpdateCallback implements HttpUtils.ResponseCallback<BabyInfo> {
    final NamePresenter presenter;

    NameUpdateCallback(NamePresenter p) {this.presenter = p;}

    @Override
    public void onFail(ExceptionHandle.ResponeThrowable responeThrowable) {
        presenter.hideLoading();
        presenter.view.onUpdateFail();
    }

    @Override
    public void onSuccess(BabyInfo babyInfo) {
        presenter.hideLoading();
        presenter.view.onUpdateSuccess(babyInfo.getName());
    }
}
