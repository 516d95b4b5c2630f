/*
 * Requests banner ads for a device model and reports the outcome through a caller's callback: the
 * Observable from getBannerAds is composed with RxSchedulers.io_main() and subscribed by a
 * BannerSubscriber, which relays success or failure.
 */
package com.raltazo.robot.ads;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.AdBanner;

public class BannerRepository {

    public void fetchBanner(String model, HttpUtils.ResponseCallback<AdBanner> callback) {
        RobotServiceFactory.getAuthService(false)
                .getBannerAds(model)
                .compose(RxSchedulers.<AdBanner>io_main())
                .subscribe(new BannerSubscriber(this, callback));
    }
}
