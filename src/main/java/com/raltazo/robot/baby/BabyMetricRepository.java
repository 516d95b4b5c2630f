package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.DeviceSettings;

/**
 * Metric calls use io_main, unlike the record calls, so their callbacks follow that scheduler
 * pairing.
 */
public class BabyMetricRepository {

    public void fetchBabyMetric(String uid, String metricType, HttpUtils.ResponseCallback<DeviceSettings> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getExplorerRounds(uid, metricType)
                .compose(RxSchedulers.io_main())
                .subscribe(new BabyMetricSubscriber(this, callback));
    }

    /**
     * queryString goes to the service as given; no encoding or validation is done here.
     */
    public void queryBabyMetric(String uid, String metricType, String queryString, HttpUtils.ResponseCallback<DeviceSettings> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getThemeRounds(uid, metricType, queryString)
                .compose(RxSchedulers.io_main())
                .subscribe(new BabyMetricQuerySubscriber(this, callback));
    }

    /**
     * Unlike saveBabyRecord, the service here takes uid first, so arguments are passed in the
     * caller's order.
     */
    public void saveBabyMetric(String uid, String jsonBody, HttpUtils.ResponseCallback<DeviceSettings> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getEnglishRounds(uid, jsonBody)
                .compose(RxSchedulers.io_main())
                .subscribe(new BabyMetricSaveSubscriber(this, callback));
    }
}
