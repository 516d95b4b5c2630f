/*
 * Declares the operations clients use for accounts, baby profiles, robot devices, media playback,
 * content rounds, steam entries, ads and uploads. Every method returns void and reports its
 * outcome only through the callback passed as its last argument, so callers must act on results
 * inside that callback and not after the call returns. Two methods, getFlowAlbumList and
 * getAlbumList, take a ListCallback. Every other method takes an HttpUtils.ResponseCallback typed
 * to the entity it reports.
 */
package com.raltazo.robot.api;

import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.robot.model.AccountInfo;
import com.raltazo.robot.model.DeviceSettings;
import com.raltazo.robot.model.RobotDetail;
import com.raltazo.robot.model.VoiceConfig;
import com.raltazo.robot.bzcomponent.entity.AdBanner;
import com.raltazo.robot.bzcomponent.entity.AdSplash;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;
import com.raltazo.robot.bzcomponent.entity.Album;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;
import com.raltazo.robot.bzcomponent.entity.BabyInfoList;
import com.raltazo.robot.bzcomponent.entity.BabyInfoTv;
import com.raltazo.robot.bzcomponent.entity.BaseCategory;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.bzcomponent.entity.FlowAlbumList;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.MediaResource;
import com.raltazo.robot.bzcomponent.entity.OttToSnDevInfo;
import com.raltazo.robot.bzcomponent.entity.PushState;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.bzcomponent.entity.TResponse;
import com.raltazo.robot.bzcomponent.entity.UpdatePW;
import com.raltazo.robot.bzcomponent.entity.UpdateUserInfo;
import com.raltazo.robot.bzcomponent.entity.UploadPolicy;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.bzcomponent.entity.VerifyCode;
import com.raltazo.robot.bzcomponent.entity.Version;
import com.raltazo.robot.bzcomponent.entity.WifiState;

import java.io.File;
import java.util.List;

/**
 * RobotServiceImpl, in this document, implements this interface by forwarding each call to a
 * repository looked up at call time.
 */
public interface RobotService {

    void getHelpTalk(HttpUtils.ResponseCallback<HelpTalk> cb);

    /**
     * pageSize is the only int here. lastId and deviceModel are strings that the implementation
     * passes along unchanged.
     */
    void getAiMessages(String babyGuid, int pageSize, String lastId, String deviceModel, HttpUtils.ResponseCallback<List<AiMessageBean>> cb);

    void getAlbum(String albumId, HttpUtils.ResponseCallback<Album> cb);

    void getFlowAlbumList(String include, ListCallback<FlowAlbumList> cb);

    void uploadFile(String purpose, File file, HttpUtils.ResponseCallback<UploadState> cb);

    /**
     * Unlike most paged calls here, page and pageSize are ints, and the result arrives through a
     * ListCallback.
     */
    void getAlbumList(String columnId, String elementType, int page, int pageSize, ListCallback<AlbumList> cb);

    void getMediaResource(String mediaId, String include, HttpUtils.ResponseCallback<MediaResource> cb);

    /**
     * Paging order here is page then pageSize, both strings. getAlbumsByCategory,
     * getMediaListByCategory and getSteamList use the same order.
     */
    void getMediaList(String albumId, String page, String pageSize, HttpUtils.ResponseCallback<MediaList> cb);

    void getAlbumsByCategory(String type, String category, String page, String pageSize, HttpUtils.ResponseCallback<AlbumList> cb);

    void getMediaListByCategory(String type, String category, String include, String page, String pageSize, HttpUtils.ResponseCallback<MediaList> cb);

    void getCategories(HttpUtils.ResponseCallback<BaseCategory> cb);

    /**
     * Takes a single token string and reports the same LoginToken type as login.
     */
    void refreshToken(String token, HttpUtils.ResponseCallback<LoginToken> cb);

    void getVersion(String appName, String version, HttpUtils.ResponseCallback<Version> cb);

    void getSteamList(String babyGuid, String page, String pageSize, HttpUtils.ResponseCallback<SteamList> cb);

    void createBabyInfo(String babyName, String birthday, String alias, String gender, HttpUtils.ResponseCallback<CreateBabyInfo> cb);

    void updateBabyInfo(String babyGuid, String babyName, String birthday, String alias, String gender, HttpUtils.ResponseCallback<BabyInfo> cb);

    void getBabyInfoList(HttpUtils.ResponseCallback<BabyInfoList> cb);

    void getUploadPolicy(String s, HttpUtils.ResponseCallback<UploadPolicy> cb);

    void deleteAiMessage(String babyGuid, String messageId, HttpUtils.ResponseCallback<Object> cb);

    /**
     * The argument order phoneNumber, password, verifyCode matches resetPassword. Since all three
     * are strings, swapping two of them still compiles.
     */
    void createAccount(String phoneNumber, String password, String verifyCode, HttpUtils.ResponseCallback<Void> cb);

    void bindDevice(String babyGuid, String serialNo, String model, String ott, HttpUtils.ResponseCallback<DeviceBind> cb);

    void getEnglishRound(String roundId, HttpUtils.ResponseCallback<RobotDetail> cb);

    /**
     * Also reports Void, like createAccount and deleteSteam.
     */
    void addSteam(String babyGuid, String steamJson, HttpUtils.ResponseCallback<Void> cb);

    void resetPassword(String phoneNumber, String password, String verifyCode, HttpUtils.ResponseCallback<ConfigPW> cb);

    void startPlayer(String babyGuid, String serialNo, String itemId, String mediaUrl, HttpUtils.ResponseCallback<PushState> cb);

    /**
     * Reports an AccountInfo, the same type that checkOtaUpdate reports.
     */
    void getOtaInfo(String version, HttpUtils.ResponseCallback<AccountInfo> cb);

    void verifyPasswordCode(String phoneNumber, String verifyCode, HttpUtils.ResponseCallback<VerifyCode> cb);

    /**
     * Paging order here is pageSize then page, the reverse of getMediaList. getExplorerRounds and
     * getEnglishRounds use the same order. Both are strings, so a swapped call compiles silently.
     */
    void getThemeRounds(String theme, String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> cb);

    void getOttDeviceInfo(String ott, HttpUtils.ResponseCallback<OttToSnDevInfo> cb);

    void login(String phoneNumber, String password, HttpUtils.ResponseCallback<LoginToken> cb);

    /**
     * Takes both steamUuid and steamJson, and unlike the Void-reporting steam calls it reports a
     * SteamList.
     */
    void updateSteam(String babyGuid, String steamUuid, String steamJson, HttpUtils.ResponseCallback<SteamList> cb);

    void getRobotStatus(String code, HttpUtils.ResponseCallback<RobotStatus> cb);

    void updatePassword(String oldPassword, String newPassword, HttpUtils.ResponseCallback<UpdatePW> cb);

    /**
     * Like setVolume, targets a device by babyGuid plus serialNo, adds one command string, and
     * reports a PushState.
     */
    void setSpeakerOrder(String babyGuid, String serialNo, String order, HttpUtils.ResponseCallback<PushState> cb);

    void getBabyInfoById(String babyGuid, HttpUtils.ResponseCallback<BabyInfo> cb);

    void deleteSteam(String babyGuid, String steamUuid, HttpUtils.ResponseCallback<Void> cb);

    void renameRobot(String babyGuid, String serialNo, String nickname, HttpUtils.ResponseCallback<DeviceBind> cb);

    void sendAuthCode(String phoneNumber, HttpUtils.ResponseCallback<SendAuthCode> cb);

    /**
     * Same signature as stopPlayer. Both take two strings and report a PushState.
     */
    void updatePushState(String babyGuid, String serialNo, HttpUtils.ResponseCallback<PushState> cb);

    void setVolume(String babyGuid, String serialNo, String action, HttpUtils.ResponseCallback<PushState> cb);

    void updateUserInfo(String screenName, HttpUtils.ResponseCallback<UpdateUserInfo> cb);

    void getWifiState(String ssid, String password, HttpUtils.ResponseCallback<WifiState> cb);

    void checkOtaUpdate(String packageName, String version, String model, HttpUtils.ResponseCallback<AccountInfo> cb);

    void sendPasswordCode(String phoneNumber, HttpUtils.ResponseCallback<SendAuthCode> cb);

    void stopPlayer(String babyGuid, String serialNo, HttpUtils.ResponseCallback<PushState> cb);

    void getBabyInfoTv(String babyGuid, HttpUtils.ResponseCallback<BabyInfoTv> cb);

    /**
     * The only method here that reports a TResponse.
     */
    void unbindRobot(String babyGuid, String serialNo, HttpUtils.ResponseCallback<TResponse> cb);

    void getSplashAd(String platform, HttpUtils.ResponseCallback<AdSplash> cb);

    void getExplorerRounds(String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> cb);

    void getExplorerRound(String roundId, HttpUtils.ResponseCallback<RobotDetail> cb);

    void submitQa(String qaId, String answer, HttpUtils.ResponseCallback<VoiceConfig> cb);

    void getBannerAd(String model, HttpUtils.ResponseCallback<AdBanner> cb);

    void getEnglishRounds(String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> cb);

    void getUserInfo(String include, HttpUtils.ResponseCallback<UserInfo> cb);

    void getSteam(String babyGuid, String steamUuid, HttpUtils.ResponseCallback<SteamList> cb);

    /**
     * Takes a theme as well as a roundId, whereas getEnglishRound and getExplorerRound take only a
     * roundId. All three report a RobotDetail.
     */
    void getThemeRound(String theme, String roundId, HttpUtils.ResponseCallback<RobotDetail> cb);
}
