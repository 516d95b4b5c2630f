/*
 * Issues create, list, read, update and delete requests for steam entries, each keyed by babyGuid,
 * through getAuthService rather than the plain auth service that the baby and profile repositories
 * use. Every method composes its call with io_main and subscribes a dedicated subscriber that
 * forwards the reply or the failure to the caller's callback, and none of them returns a value.
 * The two write calls first wrap a caller-built JSON string in a request body.
 */
package com.raltazo.robot.steam;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.SteamList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SteamRepository {

    public void postSteamJson(String babyGuid, String jsonBody, HttpUtils.ResponseCallback<Void> callback) {
        // RequestBody.create encodes the string as UTF-8 because application/json names no
        // charset, and jsonBody is sent as given, with no validation here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RobotServiceFactory.getAuthService()
                .addSteam(babyGuid, body)
                .compose(RxSchedulers.io_main())
                .subscribe(new VoidPostSubscriber(this, callback));
    }

    /**
     * Takes page before pageSize, the reverse of the round-list methods in BabyMetricRepository.
     */
    public void fetchSteamList(String babyGuid, String page, String pageSize, HttpUtils.ResponseCallback<SteamList> callback) {
        RobotServiceFactory.getAuthService()
                .getSteamList(babyGuid, page, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new SteamFetchSubscriber(this, callback));
    }

    public void deleteSteam(String babyGuid, String steamUuid, HttpUtils.ResponseCallback<Void> callback) {
        RobotServiceFactory.getAuthService()
                .deleteSteam(babyGuid, steamUuid)
                .compose(RxSchedulers.io_main())
                .subscribe(new VoidDeleteSubscriber(this, callback));
    }

    public void updateSteam(String babyGuid, String steamUuid, String jsonBody, HttpUtils.ResponseCallback<SteamList> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RobotServiceFactory.getAuthService()
                .updateSteam(babyGuid, steamUuid, body)
                .compose(RxSchedulers.io_main())
                .subscribe(new SteamUpdateSubscriber(this, callback));
    }

    public void querySteam(String babyGuid, String steamUuid, HttpUtils.ResponseCallback<SteamList> callback) {
        RobotServiceFactory.getAuthService()
                .getSteam(babyGuid, steamUuid)
                .compose(RxSchedulers.io_main())
                .subscribe(new SteamQuerySubscriber(this, callback));
    }
}
