package com.raltazo.robot.submit;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;

public class Submitter {

    /**
     * Sends the report and delivers the result through the callback. The false argument selects a
     * variant of the auth service.
     */
    public void submit(String devId,String type,String message,HttpUtils.ResponseCallback<Void> callback){
        // io_main runs the request off the main thread and delivers callbacks on the main thread.
        RobotServiceFactory.getAuthService(false).
                createAccount(devId, type, message).
                compose(RxSchedulers.io_main()).
                subscribe(new SubmitSubscriber(this,callback));
    }
}
