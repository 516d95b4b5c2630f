package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.DeviceSettings;

/**
 * Round-list calls use io_main, unlike the single-round calls, so their callbacks follow that
 * scheduler pairing.
 */
public class BabyMetricRepository {

    public void getExplorerRounds(String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getExplorerRounds(pageSize, page)
                .compose(RxSchedulers.io_main())
                .subscribe(new BabyMetricSubscriber(this, callback));
    }

    /**
     * page goes to the service as given; no encoding or validation is done here.
     */
    public void getThemeRounds(String theme, String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getThemeRounds(theme, pageSize, page)
                .compose(RxSchedulers.io_main())
                .subscribe(new BabyMetricQuerySubscriber(this, callback));
    }

    /**
     * Unlike getThemeRound, arguments are passed in the caller's order.
     */
    public void getEnglishRounds(String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getEnglishRounds(pageSize, page)
                .compose(RxSchedulers.io_main())
                .subscribe(new BabyMetricSaveSubscriber(this, callback));
    }
}
