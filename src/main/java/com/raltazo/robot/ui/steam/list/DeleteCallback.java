/*
 * Handles the server's answer to a delete request started by SteamPresenter: on success it calls
 * that presenter's view back, which lets the screen reload its list of works.
 */
package com.raltazo.robot.ui.steam.list;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;

class DeleteCallback implements HttpUtils.ResponseCallback<Void> {
    final SteamPresenter presenter;

    DeleteCallback(SteamPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

    }

    @Override
    public void onSuccess(Void response) {
        presenter.view.onDeletedSuccess();
    }
}
