package com.raltazo.robot.submit;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;

public class Submitter {

    /**
     * Creates the account and delivers the result through the callback. The false argument selects a
     * variant of the auth service.
     */
    public void createAccount(String phoneNumber,String password,String verifyCode,HttpUtils.ResponseCallback<Void> callback){
        // io_main runs the request off the main thread and delivers callbacks on the main thread.
        RobotServiceFactory.getAuthService(false).
                createAccount(phoneNumber, password, verifyCode).
                compose(RxSchedulers.io_main()).
                subscribe(new SubmitSubscriber(this,callback));
    }
}
