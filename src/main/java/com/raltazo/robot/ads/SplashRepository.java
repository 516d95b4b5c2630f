/*
 * Requests the splash ad for a platform and reports the outcome through a caller's callback: the
 * Observable from getSplashAd is composed with RxSchedulers.io_main() and subscribed by a
 * SplashSubscriber, which relays success or failure.
 */
package com.raltazo.robot.ads;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.AdSplash;

public class SplashRepository {

    public void fetchSplash(String platform, HttpUtils.ResponseCallback<AdSplash> callback) {
        RobotServiceFactory.getAuthService(false)
                .getSplashAd(platform)
                .compose(RxSchedulers.<AdSplash>io_main())
                .subscribe(new SplashSubscriber(this, callback));
    }
}
