/*
 * Receives the NIM SDK login result. Success chains into the presenter's UI-kit login, a failure
 * logs the error code, and an exception logs the full stack trace. None of these paths tells the
 * user.
 */
package com.raltazo.robot.ui.devices;

import android.util.Log;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.netease.nimlib.sdk.RequestCallback;

class ImLoginCallback implements RequestCallback {
    final DevicePresenter presenter;

    ImLoginCallback(DevicePresenter client) {
        presenter = client;
    }

    @Override
    public void onSuccess(Object o) {
        presenter.loginUiKit();
        LogUtils.log("云信登录成功");

    }

    @Override
    public void onFailed(int i) {
        LogUtils.log("云信登录失败:"+i);
    }

    @Override
    public void onException(Throwable throwable) {
        LogUtils.log("云信登录异常:"+Log.getStackTraceString(throwable));
    }
}
