/*
 * Starts account requests: sending codes, checking a code, setting or changing a password, and a
 * Wi-Fi connect call. Each method gets a RobotApi from RobotServiceFactory, calls one endpoint,
 * applies RxSchedulers.io_main() and subscribes a small subscriber that hands onNext and onError
 * to the caller's callback. Results reach the caller only through that callback, since every
 * method returns void.
 */
package com.raltazo.robot.account;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.bzcomponent.entity.UpdatePW;
import com.raltazo.robot.bzcomponent.entity.VerifyCode;
import com.raltazo.robot.bzcomponent.entity.WifiState;

public class AccountService {

    public void sendAuthCode(String account, HttpUtils.ResponseCallback<SendAuthCode> responseCallback) {
        // withAuth is false, so the request carries no Bearer token, and no expiry check or
        // re-login runs before it is built.
        RobotServiceFactory.getAuthService(false).sendAuthCode(account).compose(RxSchedulers.io_main()).subscribe(new SendResetCodeSubscriber(this, responseCallback));
    }

    public void checkWifiState(String ssid, String password, HttpUtils.ResponseCallback<WifiState> responseCallback) {
        // The no-argument factory passes true, so an expired token triggers a synchronous re-login
        // attempt before this request is even built.
        RobotServiceFactory.getAuthService().connectWifi(ssid, password).compose(RxSchedulers.io_main()).subscribe(new WifiStateSubscriber(this, responseCallback));
    }

    public void configPassword(String phoneNumber, String password, String verifyCode, HttpUtils.ResponseCallback<ConfigPW> responseCallback) {
        // Sets the password from a phone number and code without a token. Contrast updatePassword
        // below, which sends the old password under token auth.
        RobotServiceFactory.getAuthService(false).updatePassword(phoneNumber, password, verifyCode).compose(RxSchedulers.io_main()).subscribe(new ConfigPasswordSubscriber(this, responseCallback));
    }

    public void sendPasswordResetCode(String account, HttpUtils.ResponseCallback<SendAuthCode> responseCallback) {
        RobotServiceFactory.getAuthService(false).sendPasswordCode(account).compose(RxSchedulers.io_main()).subscribe(new SendAuthCodeSubscriber(this, responseCallback));
    }

    public void updatePassword(String oldPassword, String newPassword, HttpUtils.ResponseCallback<UpdatePW> callback) {
        RobotServiceFactory.getAuthService(true).changePassword(oldPassword, newPassword).compose(RxSchedulers.io_main()).subscribe(new UpdatePasswordSubscriber(this, callback));
    }

    public void verifyCode(String phoneNumber, String code, HttpUtils.ResponseCallback<VerifyCode> responseCallback) {
        RobotServiceFactory.getAuthService(false).verifyPasswordCode(phoneNumber, code).compose(RxSchedulers.io_main()).subscribe(new VerifyCodeSubscriber(this, responseCallback));
    }
}
