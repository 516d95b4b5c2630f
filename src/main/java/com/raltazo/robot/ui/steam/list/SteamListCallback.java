/*
 * Receives the loaded works and gives each one a background from the presenter's six-entry table
 * before passing the list to the view.
 */
package com.raltazo.robot.ui.steam.list;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;

class SteamListCallback implements HttpUtils.ResponseCallback<SteamList> {
    final SteamPresenter presenter;
    SteamListCallback(SteamPresenter presenter){
        this.presenter=presenter;
    }
    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

    }

    @Override
    public void onSuccess(SteamList response) {
        if(response!=null){
            for(int i=0;i<response.getData().size();i++){
                // Backgrounds repeat by index: works 0 to 5 take entries 0 to 5, and work 6 takes
                // entry 0 again.
                response.getData().get(i).setBgResouce(presenter.bgResources[i%6]);
            }
            presenter.view.onSteamListSuccess(response.getData());
        }
    }
}
