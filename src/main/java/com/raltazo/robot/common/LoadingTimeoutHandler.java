/*
 * When the loading dialog times out while still showing, hides it. Then, only if NetworkUtil
 * reports an available network, toasts a request to check the network.
 */
package com.raltazo.robot.common;

import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.view.LoadingDialog;

class LoadingTimeoutHandler implements LoadingDialog.TimeoutCallback {


	 final UI ui;

	LoadingTimeoutHandler(UI ui) {
		this.ui = ui;
	}

	@Override
	public void onTimeout() {
		if (LoadingDialog.isLoadingShowing()) {
			LoadingDialog.hideLoading();
			if (NetworkUtil.isNetworkAvailable(ui.mActivtiy)) {
				ToastUtils.show( "请检查乐迪网络是否正常");
			}
		}
	}
}
