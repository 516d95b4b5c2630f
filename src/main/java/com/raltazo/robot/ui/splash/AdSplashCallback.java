/*
 * Receives the splash-ad response for SplashPresenter. Success hands the ad entries to the
 * presenter's view, and failure shows a toast.
 */
package com.raltazo.robot.ui.splash;

import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.AdSplash;

class AdSplashCallback implements HttpUtils.ResponseCallback<AdSplash> {
    final SplashPresenter presenter;

    AdSplashCallback(SplashPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AdSplash adSplash) {
        this.presenter.view.showAdSplash(adSplash.getData());
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
        // Falls back to a fixed network-error text when the error has no tips, so the toast never
        // shows null.
        String errMsg = error.errorTips;
        if (errMsg == null) {
            errMsg = "网络异常";
        }

        ToastUtils.show(errMsg);
    }
}
