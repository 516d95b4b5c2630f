/*
 * Obtains a robot login token from the auth service in two ways: loginSync refreshes an existing
 * token and blocks the caller, while loginAsync logs in with a phone number and password and
 * reports only through the callback. The blocking path hands a one-count latch to
 * LoginWithLatchSubscriber, whose onNext or onError releases it.
 */
package com.raltazo.robot.login;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.auth.TokenUtils;
import com.raltazo.robot.bzcomponent.entity.LoginToken;

import java.util.concurrent.CountDownLatch;

public class LoginService {

    public LoginService() {
    }

    /**
     * 同步机器人请求Token方法
     */
    public String loginSync(String token, HttpUtils.ResponseCallback<LoginToken> callback) {
        CountDownLatch countDownLatch = new CountDownLatch(1);
        RobotServiceFactory.getAuthService(false).refreshToken(token)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new LoginWithLatchSubscriber(this, callback, countDownLatch));
        try {
            // Either subscriber callback releases this wait; if the thread is interrupted, the
            // trace is printed and the method returns without waiting further.
            countDownLatch.await();
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        return TokenUtils.getToken();
    }

    /**
     * 异步请求Token方法
     */
    public void loginAsync(String phoneNumber, String password, HttpUtils.ResponseCallback<LoginToken> callback) {
        RobotServiceFactory.getAuthService(false).login(phoneNumber,password)
                .compose(RxSchedulers.io_main())
                .subscribe(new LoginSubscriber(this, callback));
    }
}
