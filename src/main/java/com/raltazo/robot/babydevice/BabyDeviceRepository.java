/*
 * Sends baby and robot device requests through the auth service, with one method per endpoint.
 * Each method fetches the service, calls the endpoint with its arguments in the same order,
 * applies the io_main transformer and subscribes a new subscriber built from this repository and
 * the caller's callback. Results and errors reach the caller only through that callback. Nothing
 * is returned or cached, and calls share no state.
 */
package com.raltazo.robot.babydevice;

import com.raltazo.intell.commonlib.manager.retrofit.RxSchedulers;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;
import com.raltazo.robot.bzcomponent.entity.BabyInfoList;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.bzcomponent.entity.OttToSnDevInfo;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;
import com.raltazo.robot.bzcomponent.entity.TResponse;

/**
 * Has no fields, so overlapping calls share nothing except this instance, and each call gets its
 * own subscriber.
 */
public class BabyDeviceRepository {
    /**
     * 查询宝贝列表
     */
    public void queryBabyInfoList(HttpUtils.ResponseCallback<BabyInfoList> callback) {
        // The whole list arrives as one BabyInfoList object, not a java.util.List.
        RobotServiceFactory.getAuthService().getBabies()
                .compose(RxSchedulers.<BabyInfoList>io_main())
                .subscribe(new BabyInfoListSubscriber(this, callback));
    }

    /**
     * 宝贝信息查询
     */
    public void queryBabyInfo(String id, HttpUtils.ResponseCallback<BabyInfo> callback) {
        // id is passed through unchanged as the only argument to getBabyInfo.
        RobotServiceFactory.getAuthService().getBabyInfo(id)
                .compose(RxSchedulers.<BabyInfo>io_main())
                .subscribe(new BabyInfoQuerySubscriber(this, callback));
    }

    /**
     * 解绑机器人
     */
    public void unbindRobot(String babyGuid, String serialNo, HttpUtils.ResponseCallback<TResponse> callback) {
        // babyGuid and serialNo are forwarded in order to unbindRobot, so swapping them changes the
        // request.
        RobotServiceFactory.getAuthService().unbindRobot(babyGuid, serialNo)
                .compose(RxSchedulers.<TResponse>io_main())
                .subscribe(new TResponseSubscriber(this, callback));
    }

    /**
     * 机器人改名
     */
    public void renameRobot(String babyGuid, String serialNo, String nickname,
                            HttpUtils.ResponseCallback<DeviceBind> callback) {
        // Like binding, this returns a DeviceBind, but it uses DeviceBindAltSubscriber rather than
        // DeviceBindSubscriber; both forward the value to onSuccess and the error to onError.
        RobotServiceFactory.getAuthService().renameRobot(babyGuid, serialNo, nickname)
                .compose(RxSchedulers.<DeviceBind>io_main())
                .subscribe(new DeviceBindAltSubscriber(this, callback));
    }

    /**
     * 设备绑定
     */
    public void bindDeviceWithCode(String babyGuid, String serialNo, String model,
                                  String ott, HttpUtils.ResponseCallback<DeviceBind> callback) {
        // Argument order must match the service signature: babyGuid, serialNo, model, then
        // ott.
        RobotServiceFactory.getAuthService().bindDevice(babyGuid, serialNo, model, ott)
                .compose(RxSchedulers.<DeviceBind>io_main())
                .subscribe(new DeviceBindSubscriber(this, callback));
    }

    /**
     * 宝贝信息修改
     */
    public void updateBabyInfo(String babyGuid, String babyName, String birthday, String alias, String gender,
                               HttpUtils.ResponseCallback<BabyInfo> callback) {
        // Errors from this call reach callback.onFailure rather than onError, because
        // BabyInfoUpdateSubscriber routes them there.
        RobotServiceFactory.getAuthService().updateBabyInfo(babyGuid, babyName, birthday, alias, gender)
                .compose(RxSchedulers.<BabyInfo>io_main())
                .subscribe(new BabyInfoUpdateSubscriber(this, callback));
    }

    /**
     * 查询 OTT 对应的 SN 设备信息
     */
    public void queryOttToSnDevInfo(String deviceCode, HttpUtils.ResponseCallback<OttToSnDevInfo> callback) {
        // deviceCode is the only argument to connectOtt, and the reply is typed as OttToSnDevInfo.
        RobotServiceFactory.getAuthService().connectOtt(deviceCode)
                .compose(RxSchedulers.<OttToSnDevInfo>io_main())
                .subscribe(new OttToSnDevInfoSubscriber(this, callback));
    }

    /**
     * 宝贝信息创建
     */
    public void createBabyInfo(String babyName, String birthday, String alias, String gender,
                               HttpUtils.ResponseCallback<CreateBabyInfo> callback) {
        // Unlike the other baby calls, this one passes no babyGuid, and the reply is typed
        // CreateBabyInfo rather than BabyInfo.
        RobotServiceFactory.getAuthService().createBabyInfo(babyName, birthday, alias, gender)
                .compose(RxSchedulers.<CreateBabyInfo>io_main())
                .subscribe(new CreateBabyInfoSubscriber(this, callback));
    }

    /**
     * 查询设备状态
     */
    public void queryRobotStatus(String deviceCode, HttpUtils.ResponseCallback<RobotStatus> callback) {
        // Only deviceCode is sent here; no babyGuid goes with it.
        RobotServiceFactory.getAuthService().getRobotStatus(deviceCode)
                .compose(RxSchedulers.<RobotStatus>io_main())
                .subscribe(new RobotStatusSubscriber(this, callback));
    }
}
