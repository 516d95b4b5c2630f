/*
 * Handles the reply to the bind request sent by BindLargePresenter.bindDevice. Both outcomes first
 * hide the loading indicator that bindByCode showed.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;

//绑定机器
  class BindDeviceCallback implements HttpUtils.ResponseCallback<DeviceBind> {
    final BindLargePresenter presenter;

    BindDeviceCallback(BindLargePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e) {
        presenter.hideLoading();
        // The server message "baby_not_found" is the only error routed to the view's onBindFail;
        // every other error just shows its tip.
        if(e.message.equals("baby_not_found")){
            presenter.view.onBindFail();
        }else{
            ToastUtils.showToast(e.errorTips);
        }
    }

    @Override
    public void onSuccess(DeviceBind robotStatus) {
        presenter.hideLoading();
        presenter.view.onBindSuccess();
    }
}
