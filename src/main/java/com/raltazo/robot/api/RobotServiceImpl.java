/*
 * Implements RobotService as a stateless dispatcher. Every method except getUploadPolicy looks up
 * a collaborator with ServiceLocator.get(Class) and passes its arguments and callback straight
 * through. Results and errors therefore reach the caller only through what that collaborator does
 * with the callback. The collaborator is fetched on each call rather than held in a field, so
 * whatever ServiceLocator supplies at call time is used. One shared instance is exposed through
 * getInstance and is built lazily by the nested InstanceHolder class.
 */
package com.raltazo.robot.api;

import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.intell.commonlib.uikit.ServiceLocator;
import com.raltazo.robot.account.AccountService;
import com.raltazo.robot.aichat.AiMessageRepository;
import com.raltazo.robot.api.item.ItemRepository;
import com.raltazo.robot.api.item.VersionRepository;
import com.raltazo.robot.api.upload.FileUploadRepository;
import com.raltazo.robot.api.user.UserInfoRepository;
import com.raltazo.robot.ads.BannerRepository;
import com.raltazo.robot.ads.SplashRepository;
import com.raltazo.robot.babydevice.BabyDeviceRepository;
import com.raltazo.robot.baby.BabyInfoRepository;
import com.raltazo.robot.baby.BabyMetricRepository;
import com.raltazo.robot.baby.BabyRecordRepository;
import com.raltazo.robot.login.LoginService;
import com.raltazo.robot.media2.MediaRepository;
import com.raltazo.robot.model.AccountInfo;
import com.raltazo.robot.model.DeviceSettings;
import com.raltazo.robot.model.RobotDetail;
import com.raltazo.robot.model.VoiceConfig;
import com.raltazo.robot.profile.ProfileRepository;
import com.raltazo.robot.steam.SteamRepository;
import com.raltazo.robot.submit.Submitter;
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
import com.raltazo.robot.bzcomponent.entity.VerifyCode;
import com.raltazo.robot.bzcomponent.entity.Version;
import com.raltazo.robot.bzcomponent.entity.WifiState;

import java.io.File;
import java.util.List;

/**
 * Has no instance fields, because all behaviour is delegation. The only precondition for a call is
 * that ServiceLocator can supply the target class.
 */
public class RobotServiceImpl implements RobotService {

    /**
     * Private, so instances come only from InstanceHolder through getInstance.
     */
    private RobotServiceImpl() {
    }

    /**
     * The first call makes the JVM initialize InstanceHolder, which creates the instance. Class
     * initialization runs once, so every call returns the same object without explicit locking.
     */
    public static RobotServiceImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void getHelpTalk(HttpUtils.ResponseCallback<HelpTalk> cb) {
        // Passes the callback unchanged to MediaRepository.getHelpTalk, which handles most media
        // and playback calls in this class.
        ServiceLocator.get(MediaRepository.class).getHelpTalk(cb);
    }

    @Override
    public void getAiMessages(String babyGuid, int pageSize, String lastId, String deviceModel, HttpUtils.ResponseCallback<List<AiMessageBean>> cb) {
        // Arguments pass through in the same order: babyGuid, pageSize, lastId, deviceModel.
        ServiceLocator.get(AiMessageRepository.class).queryAiMessages(babyGuid, pageSize, lastId, deviceModel, cb);
    }

    @Override
    public void getAlbum(String albumId, HttpUtils.ResponseCallback<Album> cb) {
        ServiceLocator.get(MediaRepository.class).getAlbum(albumId, cb);
    }

    @Override
    public void getFlowAlbumList(String include, ListCallback<FlowAlbumList> cb) {
        ServiceLocator.get(MediaRepository.class).getFlowAlbumList(include, cb);
    }

    @Override
    public void uploadFile(String purpose, File file, HttpUtils.ResponseCallback<UploadState> cb) {
        ServiceLocator.get(FileUploadRepository.class).upload(purpose, file, cb);
    }

    @Override
    public void getAlbumList(String columnId, String elementType, int page, int pageSize, ListCallback<AlbumList> cb) {
        // Maps to getAlbumListPage and keeps page and pageSize as ints, in the same order as they
        // arrive.
        ServiceLocator.get(MediaRepository.class).getAlbumListPage(columnId, elementType, page, pageSize, cb);
    }

    @Override
    public void getMediaResource(String mediaId, String include, HttpUtils.ResponseCallback<MediaResource> cb) {
        ServiceLocator.get(MediaRepository.class).getMediaResource(mediaId, include, cb);
    }

    @Override
    public void getMediaList(String albumId, String page, String pageSize, HttpUtils.ResponseCallback<MediaList> cb) {
        ServiceLocator.get(MediaRepository.class).getMediaList(albumId, page, pageSize, cb);
    }

    @Override
    public void getAlbumsByCategory(String type, String category, String page, String pageSize, HttpUtils.ResponseCallback<AlbumList> cb) {
        // Maps to getAlbumListByFilter. type, category, page and pageSize keep their order.
        ServiceLocator.get(MediaRepository.class).getAlbumListByFilter(type, category, page, pageSize, cb);
    }

    @Override
    public void getMediaListByCategory(String type, String category, String include, String page, String pageSize, HttpUtils.ResponseCallback<MediaList> cb) {
        // Maps to getMediaListByFilter, with include inserted between category and the paging
        // strings as in the caller's signature.
        ServiceLocator.get(MediaRepository.class).getMediaListByFilter(type, category, include, page, pageSize, cb);
    }

    @Override
    public void getCategories(HttpUtils.ResponseCallback<BaseCategory> cb) {
        // Maps to getBaseCategories, which takes only the callback.
        ServiceLocator.get(MediaRepository.class).getBaseCategories(cb);
    }

    @Override
    public void refreshToken(String token, HttpUtils.ResponseCallback<LoginToken> cb) {
        // The token is the only input, and it goes to LoginService.loginSync together with the
        // callback.
        ServiceLocator.get(LoginService.class).loginSync(token, cb);
    }

    @Override
    public void getVersion(String appName, String version, HttpUtils.ResponseCallback<Version> cb) {
        // Passes appName and version, in that order, to VersionRepository.loadVersion.
        ServiceLocator.get(VersionRepository.class).loadVersion(appName, version, cb);
    }

    @Override
    public void getSteamList(String babyGuid, String page, String pageSize, HttpUtils.ResponseCallback<SteamList> cb) {
        // Maps to fetchSteamList, keeping page before pageSize.
        ServiceLocator.get(SteamRepository.class).fetchSteamList(babyGuid, page, pageSize, cb);
    }

    @Override
    public void createBabyInfo(String babyName, String birthday, String alias, String gender, HttpUtils.ResponseCallback<CreateBabyInfo> cb) {
        // BabyDeviceRepository handles baby profile creation, updates and queries here. It also
        // handles device binding, status, renaming and unbinding.
        ServiceLocator.get(BabyDeviceRepository.class).createBabyInfo(babyName, birthday, alias, gender, cb);
    }

    @Override
    public void updateBabyInfo(String babyGuid, String babyName, String birthday, String alias, String gender, HttpUtils.ResponseCallback<BabyInfo> cb) {
        ServiceLocator.get(BabyDeviceRepository.class).updateBabyInfo(babyGuid, babyName, birthday, alias, gender, cb);
    }

    @Override
    public void getBabyInfoList(HttpUtils.ResponseCallback<BabyInfoList> cb) {
        // Maps to queryBabyInfoList, which takes only the callback.
        ServiceLocator.get(BabyDeviceRepository.class).queryBabyInfoList(cb);
    }

    @Override
    public void getUploadPolicy(String type, HttpUtils.ResponseCallback<UploadPolicy> uploadStatUpdated) {
        // Not implemented: the callback is never invoked.
    }

    @Override
    public void deleteAiMessage(String babyGuid, String messageId, HttpUtils.ResponseCallback<Object> cb) {
        // Forwarded to deleteAiMessage on AiMessageRepository. The Object-typed callback is passed
        // through as is.
        ServiceLocator.get(AiMessageRepository.class).deleteAiMessage(babyGuid, messageId, cb);
    }

    @Override
    public void createAccount(String phoneNumber, String password, String verifyCode, HttpUtils.ResponseCallback<Void> cb) {
        // Account creation goes to Submitter, whereas the other account calls in this class go to
        // AccountService.
        ServiceLocator.get(Submitter.class).createAccount(phoneNumber, password, verifyCode, cb);
    }

    @Override
    public void bindDevice(String babyGuid, String serialNo, String model, String ott, HttpUtils.ResponseCallback<DeviceBind> cb) {
        // Forwarded to bindDeviceWithCode. The fourth string, ott, goes last before the
        // callback.
        ServiceLocator.get(BabyDeviceRepository.class).bindDeviceWithCode(babyGuid, serialNo, model, ott, cb);
    }

    @Override
    public void getEnglishRound(String roundId, HttpUtils.ResponseCallback<RobotDetail> cb) {
        // The single string is forwarded to getEnglishRound on BabyRecordRepository.
        ServiceLocator.get(BabyRecordRepository.class).getEnglishRound(roundId, cb);
    }

    @Override
    public void addSteam(String babyGuid, String steamJson, HttpUtils.ResponseCallback<Void> cb) {
        // Maps to postSteamJson, with babyGuid first and steamJson second.
        ServiceLocator.get(SteamRepository.class).postSteamJson(babyGuid, steamJson, cb);
    }

    @Override
    public void resetPassword(String phoneNumber, String password, String verifyCode, HttpUtils.ResponseCallback<ConfigPW> cb) {
        // Maps to AccountService.configPassword, keeping phoneNumber, password, verifyCode in the
        // same order. All three are strings, so a reorder here would compile unnoticed.
        ServiceLocator.get(AccountService.class).configPassword(phoneNumber, password, verifyCode, cb);
    }

    @Override
    public void startPlayer(String babyGuid, String serialNo, String itemId, String mediaUrl, HttpUtils.ResponseCallback<PushState> cb) {
        // All four strings pass through in order: babyGuid, serialNo, itemId, mediaUrl.
        ServiceLocator.get(MediaRepository.class).startPlayer(babyGuid, serialNo, itemId, mediaUrl, cb);
    }

    @Override
    public void getOtaInfo(String version, HttpUtils.ResponseCallback<AccountInfo> cb) {
        // Maps to ItemRepository.loadItem with only the version. checkOtaUpdate uses the same
        // repository with package name and model as well.
        ServiceLocator.get(ItemRepository.class).loadItem(version, cb);
    }

    @Override
    public void verifyPasswordCode(String phoneNumber, String verifyCode, HttpUtils.ResponseCallback<VerifyCode> cb) {
        // Maps to AccountService.verifyCode, keeping phoneNumber before verifyCode.
        ServiceLocator.get(AccountService.class).verifyCode(phoneNumber, verifyCode, cb);
    }

    @Override
    public void getThemeRounds(String theme, String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> cb) {
        // Forwarded to getThemeRounds. getExplorerRounds and getEnglishRounds also go to
        // BabyMetricRepository, but through different methods.
        ServiceLocator.get(BabyMetricRepository.class).getThemeRounds(theme, pageSize, page, cb);
    }

    @Override
    public void getOttDeviceInfo(String ott, HttpUtils.ResponseCallback<OttToSnDevInfo> cb) {
        // Maps to queryOttToSnDevInfo with the single ott string.
        ServiceLocator.get(BabyDeviceRepository.class).queryOttToSnDevInfo(ott, cb);
    }

    @Override
    public void login(String phoneNumber, String password, HttpUtils.ResponseCallback<LoginToken> cb) {
        // Forwarded to loginAsync, whereas refreshToken uses loginSync.
        ServiceLocator.get(LoginService.class).loginAsync(phoneNumber, password, cb);
    }

    @Override
    public void updateSteam(String babyGuid, String steamUuid, String steamJson, HttpUtils.ResponseCallback<SteamList> cb) {
        // Forwards babyGuid, steamUuid and steamJson in order to the method of the same name.
        ServiceLocator.get(SteamRepository.class).updateSteam(babyGuid, steamUuid, steamJson, cb);
    }

    @Override
    public void getRobotStatus(String code, HttpUtils.ResponseCallback<RobotStatus> cb) {
        // Maps to queryRobotStatus, passing the code string unchanged.
        ServiceLocator.get(BabyDeviceRepository.class).queryRobotStatus(code, cb);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword, HttpUtils.ResponseCallback<UpdatePW> cb) {
        // oldPassword goes first and newPassword second. Both are strings, so a swap would compile
        // unnoticed.
        ServiceLocator.get(AccountService.class).updatePassword(oldPassword, newPassword, cb);
    }

    @Override
    public void setSpeakerOrder(String babyGuid, String serialNo, String order, HttpUtils.ResponseCallback<PushState> cb) {
        // Passes babyGuid, serialNo and order, in that order, to MediaRepository.setSpeakerOrder.
        ServiceLocator.get(MediaRepository.class).setSpeakerOrder(babyGuid, serialNo, order, cb);
    }

    @Override
    public void getBabyInfoById(String babyGuid, HttpUtils.ResponseCallback<BabyInfo> cb) {
        // Maps to queryBabyInfo on BabyDeviceRepository. getBabyInfoTv instead uses
        // BabyInfoRepository.
        ServiceLocator.get(BabyDeviceRepository.class).queryBabyInfo(babyGuid, cb);
    }

    @Override
    public void deleteSteam(String babyGuid, String steamUuid, HttpUtils.ResponseCallback<Void> cb) {
        // Forwards babyGuid then steamUuid to SteamRepository.deleteSteam.
        ServiceLocator.get(SteamRepository.class).deleteSteam(babyGuid, steamUuid, cb);
    }

    @Override
    public void renameRobot(String babyGuid, String serialNo, String nickname, HttpUtils.ResponseCallback<DeviceBind> cb) {
        // Forwards babyGuid, serialNo and nickname, in that order.
        ServiceLocator.get(BabyDeviceRepository.class).renameRobot(babyGuid, serialNo, nickname, cb);
    }

    @Override
    public void sendAuthCode(String phoneNumber, HttpUtils.ResponseCallback<SendAuthCode> cb) {
        // Maps to AccountService.sendAuthCode. sendPasswordCode uses a different AccountService
        // method even though both report SendAuthCode.
        ServiceLocator.get(AccountService.class).sendAuthCode(phoneNumber, cb);
    }

    @Override
    public void updatePushState(String babyGuid, String serialNo, HttpUtils.ResponseCallback<PushState> cb) {
        // Same target and arguments as stopPlayer. Both call stopPlayer(babyGuid,
        // serialNo, cb) on MediaRepository.
        ServiceLocator.get(MediaRepository.class).stopPlayer(babyGuid, serialNo, cb);
    }

    @Override
    public void setVolume(String babyGuid, String serialNo, String action, HttpUtils.ResponseCallback<PushState> cb) {
        // Passes the action string as the third argument, after babyGuid and serialNo.
        ServiceLocator.get(MediaRepository.class).setVolume(babyGuid, serialNo, action, cb);
    }

    @Override
    public void updateUserInfo(String screenName, HttpUtils.ResponseCallback<UpdateUserInfo> cb) {
        // The screen name is the only input passed to UserInfoRepository.updateUserInfo.
        ServiceLocator.get(UserInfoRepository.class).updateUserInfo(screenName, cb);
    }

    @Override
    public void getWifiState(String ssid, String password, HttpUtils.ResponseCallback<WifiState> cb) {
        // Routed to AccountService.checkWifiState, passing ssid then password.
        ServiceLocator.get(AccountService.class).checkWifiState(ssid, password, cb);
    }

    @Override
    public void checkOtaUpdate(String packageName, String version, String model, HttpUtils.ResponseCallback<AccountInfo> cb) {
        // Forwarded to checkOtaUpdate on ItemRepository.
        ServiceLocator.get(ItemRepository.class).checkOtaUpdate(packageName, version, model, cb);
    }

    @Override
    public void sendPasswordCode(String phoneNumber, HttpUtils.ResponseCallback<SendAuthCode> cb) {
        // Maps to sendPasswordResetCode, not sendAuthCode.
        ServiceLocator.get(AccountService.class).sendPasswordResetCode(phoneNumber, cb);
    }

    @Override
    public void stopPlayer(String babyGuid, String serialNo, HttpUtils.ResponseCallback<PushState> cb) {
        ServiceLocator.get(MediaRepository.class).stopPlayer(babyGuid, serialNo, cb);
    }

    @Override
    public void getBabyInfoTv(String babyGuid, HttpUtils.ResponseCallback<BabyInfoTv> cb) {
        // Uses BabyInfoRepository.fetchBabyInfo, not the BabyDeviceRepository used by
        // getBabyInfoById.
        ServiceLocator.get(BabyInfoRepository.class).fetchBabyInfo(babyGuid, cb);
    }

    @Override
    public void unbindRobot(String babyGuid, String serialNo, HttpUtils.ResponseCallback<TResponse> cb) {
        // Forwarded to unbindRobot with babyGuid and serialNo in that order.
        ServiceLocator.get(BabyDeviceRepository.class).unbindRobot(babyGuid, serialNo, cb);
    }

    @Override
    public void getSplashAd(String platform, HttpUtils.ResponseCallback<AdSplash> cb) {
        // Passes the platform string to SplashRepository.fetchSplash.
        ServiceLocator.get(SplashRepository.class).fetchSplash(platform, cb);
    }

    @Override
    public void getExplorerRounds(String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> cb) {
        // Keeps the pageSize-then-page order of the caller's signature.
        ServiceLocator.get(BabyMetricRepository.class).getExplorerRounds(pageSize, page, cb);
    }

    @Override
    public void getExplorerRound(String roundId, HttpUtils.ResponseCallback<RobotDetail> cb) {
        // Explorer, English and theme single-round lookups all go to BabyRecordRepository.
        ServiceLocator.get(BabyRecordRepository.class).getExplorerRound(roundId, cb);
    }

    @Override
    public void submitQa(String qaId, String answer, HttpUtils.ResponseCallback<VoiceConfig> cb) {
        // Forwarded to submitQa on ProfileRepository.
        ServiceLocator.get(ProfileRepository.class).submitQa(qaId, answer, cb);
    }

    @Override
    public void getBannerAd(String model, HttpUtils.ResponseCallback<AdBanner> cb) {
        // Passes the model string to BannerRepository.fetchBanner.
        ServiceLocator.get(BannerRepository.class).fetchBanner(model, cb);
    }

    @Override
    public void getEnglishRounds(String pageSize, String page, HttpUtils.ResponseCallback<DeviceSettings> cb) {
        // Forwarded to getEnglishRounds on BabyMetricRepository.
        ServiceLocator.get(BabyMetricRepository.class).getEnglishRounds(pageSize, page, cb);
    }

    @Override
    public void getUserInfo(String include, HttpUtils.ResponseCallback<com.raltazo.robot.bzcomponent.entity.UserInfo> cb) {
        // The fully qualified UserInfo type names the same entity that the interface imports.
        // include is passed unchanged to loadUserInfo.
        ServiceLocator.get(UserInfoRepository.class).loadUserInfo(include, cb);
    }

    @Override
    public void getSteam(String babyGuid, String steamUuid, HttpUtils.ResponseCallback<SteamList> cb) {
        // Maps to querySteam with babyGuid and steamUuid in that order.
        ServiceLocator.get(SteamRepository.class).querySteam(babyGuid, steamUuid, cb);
    }

    @Override
    public void getThemeRound(String theme, String roundId, HttpUtils.ResponseCallback<RobotDetail> cb) {
        // Forwarded to getThemeRound on BabyRecordRepository.
        ServiceLocator.get(BabyRecordRepository.class).getThemeRound(theme, roundId, cb);
    }

    /**
     * The nested class is not initialized until getInstance first refers to it, so the instance is
     * not created until first use. The static final field is assigned exactly once during that
     * initialization.
     */
    static class InstanceHolder {
        private static final RobotServiceImpl INSTANCE = new RobotServiceImpl();
    }
}
