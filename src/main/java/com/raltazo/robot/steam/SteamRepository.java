package com.raltazo.robot.steam;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.SteamList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Steam calls go through getAuthService, not the plain auth service used by the baby and profile
 * repositories.
 */
public class SteamRepository {

    public void postSteamJson(String event, String jsonBody, HttpUtils.ResponseCallback<Void> callback) {
        // jsonBody is sent as raw JSON text, so the caller must already have serialized it; it is
        // not checked here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RobotServiceFactory.getAuthService()
                .addSteam(event, body)
                .compose(RxSchedulers.io_main())
                .subscribe(new VoidPostSubscriber(this, callback));
    }

    /**
     * pageSize is a String and reaches the service unparsed, so any numeric limits are enforced
     * remotely.
     */
    public void fetchSteamList(String accessToken, String uid, String pageSize, HttpUtils.ResponseCallback<SteamList> callback) {
        RobotServiceFactory.getAuthService()
                .getSteamList(accessToken, uid, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new SteamFetchSubscriber(this, callback));
    }

    /**
     * The access token is passed per call rather than stored, so callers must supply a current one
     * each time.
     */
    public void deleteSteam(String accessToken, String steamId, HttpUtils.ResponseCallback<Void> callback) {
        RobotServiceFactory.getAuthService()
                .deleteSteam(accessToken, steamId)
                .compose(RxSchedulers.io_main())
                .subscribe(new VoidDeleteSubscriber(this, callback));
    }

    public void updateSteam(String accessToken, String steamId, String jsonBody, HttpUtils.ResponseCallback<SteamList> callback) {
        // Same JSON wrapping as postSteamJson; the body is built before the request is subscribed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        RobotServiceFactory.getAuthService()
                .updateSteam(accessToken, steamId, body)
                .compose(RxSchedulers.io_main())
                .subscribe(new SteamUpdateSubscriber(this, callback));
    }

    /**
     * Results arrive through io_main like every other steam call.
     */
    public void querySteam(String accessToken, String uid, HttpUtils.ResponseCallback<SteamList> callback) {
        RobotServiceFactory.getAuthService()
                .getSteam(accessToken, uid)
                .compose(RxSchedulers.io_main())
                .subscribe(new SteamQuerySubscriber(this, callback));
    }
}
