/*
 * Processes the user-info response in order. It saves the IM account and token, records the robot
 * type, caches the whole user info as JSON, tells the view, and then starts the IM login.
 */
package com.raltazo.robot.ui.devices;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.LoginInfoStore;

class UserInfoCallback implements HttpUtils.ResponseCallback<UserInfo> {
    final DevicePresenter presenter;

    UserInfoCallback(DevicePresenter client) {
        presenter = client;
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        LoginInfoStore.saveLoginInfo(userInfo.getNim().getAccid(), userInfo.getNim().getToken());
        LogUtils.debug("jdoe user info loaded");
        // The robot type setting is updated only when this returns a non-empty id; otherwise the
        // previous type stays in place.
        String robotId = userInfo.setRobotOnlyOne();
        if (!robotId.equals(""))
            RobotSettings.setRobotType(robotId);
        PreferenceUtils.putString("key_user_info", JsonUtils.toJson(userInfo));
        // The credentials are saved above before loginNim runs, because that login reads them back
        // from LoginInfoStore.
        presenter.view.loadUserOk();
        //登录到云信
        presenter.loginNim();
    }

    @Override
    public void onFailure(ExceptionHandle.ResponeThrowable throwable) {
        ToastUtils.show(null == throwable.errorTips ? "网络异常" : throwable.errorTips);
    }
}
