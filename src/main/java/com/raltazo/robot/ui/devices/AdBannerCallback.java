/*
 * Handles the result of the banner-ad request. On success it passes the banner entries to the
 * presenter's view. On failure it shows a toast with the error tips, or a fixed fallback message
 * when no tips are given.
 */
package com.raltazo.robot.ui.devices;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.AdBanner;

class AdBannerCallback implements HttpUtils.ResponseCallback<AdBanner>{
    final DevicePresenter presenter;

    AdBannerCallback(DevicePresenter client) {
        presenter = client;
    }

    @Override
    public void onSuccess(AdBanner adBannerList) {
        presenter.view.showAdBanner(adBannerList.getData());
    }

    @Override
    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
        ToastUtils.show(null == throwable.errorTips ? "网络异常" : throwable.errorTips);
    }
}
