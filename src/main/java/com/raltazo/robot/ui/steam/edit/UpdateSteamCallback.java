/*
 * Reports the outcome of a steam update to the editor view, the same way CreateSteamCallback does
 * for creation.
 */
package com.raltazo.robot.ui.steam.edit;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;

class UpdateSteamCallback implements HttpUtils.ResponseCallback<SteamList> {

    SteamEditPresenter presenter;

    UpdateSteamCallback(SteamEditPresenter osa) {
        this.presenter = osa;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Both outcomes reach the view, so it hears back after every update attempt.
        ToastUtils.show("保存失败");
        presenter.mView.onSteamSaveFail();
    }

    @Override
    public void onSuccess(SteamList response) {
        presenter.mView.onSteamSaveSuccess();
    }
}
