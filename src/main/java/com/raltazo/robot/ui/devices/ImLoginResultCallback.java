/*
 * Receives the UI-kit login result for the presenter. All three outcomes are ignored, so nothing
 * here acts on how the UI-kit login turned out.
 */
package com.raltazo.robot.ui.devices;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class ImLoginResultCallback implements RequestCallback<LoginInfo> {
    final DevicePresenter presenter;

    ImLoginResultCallback(DevicePresenter client) {
        presenter = client;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {

    }

    @Override
    public void onFailed(int i) {

    }

    @Override
    public void onException(Throwable throwable) {
    }
}
