/*
 * Loads and updates the signed-in user's info. The outcome reaches the callback through
 * CallbackSubscriber on io_main.
 */
package com.raltazo.robot.api.user;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.api.CallbackSubscriber;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.UpdateUserInfo;
import com.raltazo.robot.bzcomponent.entity.UserInfo;

public class UserInfoRepository {

    public void loadUserInfo(String include, HttpUtils.ResponseCallback<UserInfo> callback) {
        // The include value is passed through as given and selects nothing locally.
        RobotServiceFactory.getAuthService().getUserInfo(include)
                .compose(RxSchedulers.<UserInfo>io_main())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public void updateUserInfo(String name, HttpUtils.ResponseCallback<UpdateUserInfo> callback) {
        // The name is sent as given, with no check here.
        RobotServiceFactory.getAuthService().updateUserInfo(name)
                .compose(RxSchedulers.<UpdateUserInfo>io_main())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
