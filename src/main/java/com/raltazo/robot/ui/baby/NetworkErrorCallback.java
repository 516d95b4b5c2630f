/*
 * Runs when the upload's loading dialog times out. If the dialog is still showing, it closes it
 * and shows a network-error toast; if something else has already closed it, nothing happens.
 */
package com.raltazo.robot.ui.baby;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.view.LoadingDialog;

class NetworkErrorCallback implements LoadingDialog.TimeoutCallback {

    final SelectImageComponet component;

    NetworkErrorCallback(SelectImageComponet component) {
        this.component = component;
    }

    @Override
    public void onTimeout() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
            ToastUtils.show("网络异常");
        }
    }
}
