/*
 * Requests OTA information from the backend through the auth service. Each call is composed with
 * RxSchedulers.io_main, and CallbackSubscriber passes the outcome to the callback.
 */
package com.raltazo.robot.api.item;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.api.CallbackSubscriber;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.AccountInfo;

/**
 * OTA lookups.
 */
public class ItemRepository {

    public void loadItem(String version, HttpUtils.ResponseCallback<AccountInfo> callback) {
        // The version string is passed through unchecked.
        RobotServiceFactory.getAuthService(false).getOtaInfo(version)
                .compose(RxSchedulers.<AccountInfo>io_main())
                .subscribe(new CallbackSubscriber<>(callback));
    }

    public void checkOtaUpdate(String packageName, String version, String model, HttpUtils.ResponseCallback<AccountInfo> callback) {
        // The package name, version and model go to the backend as given.
        RobotServiceFactory.getAuthService(false).checkOtaUpdate(packageName, version, model)
                .compose(RxSchedulers.<AccountInfo>io_main())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
