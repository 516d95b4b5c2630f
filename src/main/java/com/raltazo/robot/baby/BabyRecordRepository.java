package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.RobotDetail;

/**
 * Wraps the baby record endpoints; every call is asynchronous and reports only through its
 * callback.
 */
public class BabyRecordRepository {

    public void fetchBabyRecords(String uid, HttpUtils.ResponseCallback<RobotDetail> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getExplorerRound(uid)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyRecordSubscriber(this, callback));
    }

    /**
     * Callers pass uid first; the swap to the service's order happens inside, so do not reorder at
     * call sites.
     */
    public void saveBabyRecord(String uid, String jsonBody, HttpUtils.ResponseCallback<RobotDetail> callback) {
        // the service takes the arguments in reverse order
        RobotServiceFactory.getPlainAuthService()
                .getThemeRound(jsonBody, uid)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyRecordSaveSubscriber(this, callback));
    }

    /**
     * Uses subAndObsIO like the other record calls, so callbacks may run off the main thread.
     */
    public void fetchBabyStatus(String uid, HttpUtils.ResponseCallback<RobotDetail> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getEnglishRound(uid)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyStatusSubscriber(this, callback));
    }
}
