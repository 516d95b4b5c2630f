/*
 * Reports the outcome of a bind request to the presenter's view and hides the loading indicator in
 * both cases.
 */
package com.raltazo.robot.ui.bind;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;

class BindResultCallback implements HttpUtils.ResponseCallback<DeviceBind> {
    final BindPresenterImpl presenter;

    BindResultCallback(BindPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoadFail(ExceptionHandle.ResponeThrowable e) {
        LogUtils.debug("jdoe bind onLoadFail e.errorTips:" + e.errorTips);
        presenter.hideLoading();
        ToastUtils.show(e.errorTips);

        // A "baby_not_found" error goes to the view's bindFail, which opens the add-baby screen;
        // other errors end with their tips shown as a toast.
        if (e.message.equals("baby_not_found")) {
            presenter.view.bindFail();
        } else {
            ToastUtils.show(e.errorTips);
        }

    }

    @Override
    public void onLoadCompleted(DeviceBind deviceBind) {
        LogUtils.debug("jdoe bind onLoadCompleted");
        presenter.hideLoading();
        // The server's DeviceBind goes to the view unchanged; the view decides whether to save its
        // model.
        presenter.view.bindSuccess(deviceBind);
    }
}
