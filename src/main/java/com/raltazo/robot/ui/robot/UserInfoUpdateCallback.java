/*
 * Handles the reply to a user-info reload. A failure only shows a toast. A success updates the
 * stored robot type, saves the user as JSON in preferences, and then tells the view to redraw.
 */
package com.raltazo.robot.ui.robot;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.config.RobotSettings;

class UserInfoUpdateCallback implements HttpUtils.ResponseCallback<UserInfo> {

    final RobotPresenter presenter;

    UserInfoUpdateCallback(RobotPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onFailure(ExceptionHandle.ResponeThrowable responeThrowable) {
        ToastUtils.show("更新失败");
    }

    @Override
    public void onSuccess(UserInfo userInfo) {
        String robotType = userInfo.setRobotOnlyOne();
        // An empty result from setRobotOnlyOne leaves the stored type unchanged.
        if (!robotType.equals(""))
            RobotSettings.setRobotType(robotType);
        // Both stores are written before onUserOk, so getDefaultData reads the new type when the
        // view rebuilds its list.
        PreferenceUtils.putString("key_user_info", JsonUtils.toJson(userInfo));
        presenter.view.onUserOk();
    }
}
