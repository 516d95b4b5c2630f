/*
 * Timeout handler for TFragment.showLoading: when the time runs out while the loading dialog is
 * still up, it dismisses the dialog and shows a toast asking the user to check the network.
 */
package com.raltazo.robot.common.main;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.view.LoadingDialog;

class NetworkCheckCallback implements LoadingDialog.TimeoutCallback {

    final TFragment fragment;

    NetworkCheckCallback(TFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
            ToastUtils.show("请检查乐迪网络是否正常");
        }
    }
}
