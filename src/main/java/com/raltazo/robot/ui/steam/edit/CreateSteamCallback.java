package com.raltazo.robot.ui.steam.edit;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;

/**
 * Reports a created steam back to the view. A failure shows a toast and lets the view save again.
 */
class CreateSteamCallback implements HttpUtils.ResponseCallback<Void> {

    SteamEditPresenter presenter;

    CreateSteamCallback(SteamEditPresenter osa) {
        this.presenter = osa;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.show("保存失败");
        presenter.mView.onSteamSaveFail();
    }

    @Override
    public void onSuccess(Void response) {
        presenter.mView.onSteamSaveSuccess();
    }
}
