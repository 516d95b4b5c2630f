package com.raltazo.robot.baby;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.model.RobotDetail;

/**
 * Wraps the single-round endpoints (explorer, theme, English); every call is asynchronous and
 * reports only through its callback.
 */
public class BabyRecordRepository {

    public void getExplorerRound(String roundId, HttpUtils.ResponseCallback<RobotDetail> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getExplorerRound(roundId)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyRecordSubscriber(this, callback));
    }

    /**
     * Callers pass theme first; the swap to the service's order happens inside, so do not reorder
     * at call sites.
     */
    public void getThemeRound(String theme, String roundId, HttpUtils.ResponseCallback<RobotDetail> callback) {
        // the service takes the arguments in reverse order
        RobotServiceFactory.getPlainAuthService()
                .getThemeRound(roundId, theme)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyRecordSaveSubscriber(this, callback));
    }

    /**
     * Uses subAndObsIO like the other record calls, so callbacks may run off the main thread.
     */
    public void getEnglishRound(String roundId, HttpUtils.ResponseCallback<RobotDetail> callback) {
        RobotServiceFactory.getPlainAuthService()
                .getEnglishRound(roundId)
                .compose(RxSchedulers.subAndObsIO())
                .subscribe(new BabyStatusSubscriber(this, callback));
    }
}
