/*
 * Turns the result of the baby update request into view calls. Both outcomes first hide the
 * presenter's loading state. Success then passes the returned BabyInfo to updateSuccess, and
 * failure calls updateFail without the error.
 */
package com.raltazo.robot.ui.baby.update;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;

class UpdateBabyCallback implements HttpUtils.ResponseCallback<BabyInfo> {
    final UpdateBabyPresenter presenter;

     UpdateBabyCallback(UpdateBabyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(BabyInfo bean) {
        presenter.hideLoading();
        presenter.view.updateSuccess(bean);
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        presenter.hideLoading();
        presenter.view.updateFail();
    }

}
