/*
 * Fetches one baby's BabyInfoTv through the plain auth service and reports it through
 * BabyInfoSubscriber.
 */
package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.BabyInfoTv;

public class BabyInfoRepository {

    public void fetchBabyInfo(String babyGuid, HttpUtils.ResponseCallback<BabyInfoTv> callback) {
        // The outcome is delivered only to callback, since the method itself returns nothing.
        RobotServiceFactory.getPlainAuthService()
                .getBabyTv(babyGuid)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyInfoSubscriber(this, callback));
    }
}
