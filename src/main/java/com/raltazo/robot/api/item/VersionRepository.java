/*
 * Fetches the latest release info for an app, passing the reply or error to the callback.
 */
package com.raltazo.robot.api.item;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.api.CallbackSubscriber;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.Version;

public class VersionRepository {

    public void loadVersion(String app, String version, HttpUtils.ResponseCallback<Version> callback) {
        // MainActivity calls this through its service, with the package name and installed version
        // name.
        RobotServiceFactory.getAuthService(false).getAppVersion(app, version)
                .compose(RxSchedulers.<Version>io_main())
                .subscribe(new CallbackSubscriber<>(callback));
    }
}
