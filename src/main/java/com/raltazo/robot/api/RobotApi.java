/*
 * Declares the backend's HTTP endpoints as Retrofit methods, each returning an RxJava 1 Observable
 * of a response entity, and Retrofit builds the implementation from the annotations.
 * BannerRepository and SplashRepository reach getBannerAds and getSplashAd through
 * RobotServiceFactory.getAuthService, then compose scheduling and subscribe. Retrofit observables
 * are cold: no request is sent until subscription, and each new subscription sends a new request.
 * Every relative path starts with a slash, so Retrofit resolves it against the host of the base
 * URL and drops any path the base URL carries; the two upload calls instead take their URL per
 * call.
 */
package com.raltazo.robot.api;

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
import com.raltazo.robot.bzcomponent.entity.UpdatePW;
import com.raltazo.robot.bzcomponent.entity.UpdateUserInfo;
import com.raltazo.robot.bzcomponent.entity.UploadPolicy;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.bzcomponent.entity.VerifyCode;
import com.raltazo.robot.bzcomponent.entity.Version;
import com.raltazo.robot.bzcomponent.entity.WifiState;
import com.raltazo.robot.model.AccountInfo;
import com.raltazo.robot.model.DeviceSettings;
import com.raltazo.robot.model.RobotDetail;
import com.raltazo.robot.model.VoiceConfig;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Robot API - Retrofit Service Interface
 */
public interface RobotApi {

    // Account
    @POST("/m/account")
    Observable<Void> createAccount(
            @Query("mobile") String phoneNumber,
            @Query("password") String password,
            @Query("code") String verifyCode
    );

    /**
     * Uses the same path as refreshToken but with POST; phone and password go as query parameters,
     * and Retrofit leaves out any query parameter whose argument is null.
     */
    @POST("/m/token")
    Observable<LoginToken> login(
            @Query("mobile") String phone,
            @Query("password") String password
    );

    /**
     * Sets a password using the mobile number and a verification code, rather than the old
     * password that changePassword sends.
     */
    @PUT("/m/password")
    Observable<ConfigPW> updatePassword(
            @Query("mobile") String phoneNumber,
            @Query("password") String password,
            @Query("code") String verifyCode
    );

    /**
     * PATCH on the user resource; the response maps to UpdatePW, not the ConfigPW that
     * updatePassword returns.
     */
    @PATCH("/m/user/password")
    Observable<UpdatePW> changePassword(
            @Query("old_password") String oldPassword,
            @Query("new_password") String newPassword
    );

    /**
     * Login and refresh share the /m/token path and differ on the wire only in HTTP method and
     * query parameters.
     */
    @PUT("/m/token")
    Observable<LoginToken> refreshToken(
            @Query("token") String token
    );

    /**
     * A GET with only the mobile number; sendPasswordCode has the same shape on /m/password/code
     * and the same SendAuthCode result.
     */
    @GET("/m/account/code")
    Observable<SendAuthCode> sendAuthCode(
            @Query("mobile") String mobile
    );

    /**
     * Only screen_name is sent, so a null name produces a PATCH with no query at all.
     */
    @PATCH("/m/user")
    Observable<UpdateUserInfo> updateUserInfo(
            @Query("screen_name") String name
    );

    /**
     * include is sent as one query value, and Retrofit URL-encodes it.
     */
    @GET("/m/user")
    Observable<UserInfo> getUserInfo(
            @Query("include") String include
    );


    // babies
    @GET("/m/babies")
    Observable<BabyInfoList> getBabiesByGuid(
            @Query("guid") String guid
    );


    // device
    @POST("/m/connect")
    Observable<DeviceBind> bindDevice(
            @Query("guid") String guid,
            @Query("serial_no") String serialNo,
            @Query("model") String model,
            @Query("ott") String ott
    );

    /**
     * Retrofit URL-encodes both path values, and a null for either fails the request before it is
     * sent; the new name travels as the nickname query.
     */
    @PATCH("/m/babies/{guid}/robots/{serial_no}")
    Observable<DeviceBind> renameRobot(
            @Path("guid") String guid,
            @Path("serial_no") String serialNo,
            @Query("nickname") String name
    );

    /**
     * Same resource path as renameRobot; only the HTTP method differs, and no query is sent.
     */
    @DELETE("/m/babies/{guid}/robots/{serial_no}")
    Observable<DeviceBind> unbindRobot(
            @Path("guid") String guid,
            @Path("serial_no") String serialNo
    );

    // babies
    @DELETE("/m/babies/{guid}/feedlist/{id}")
    Observable<Object> deleteFeed(
            @Path("guid") String guid,
            @Path("id") String id
    );

    /**
     * pageSize is an int, so per_page is always sent; feedId and device may be null, and Retrofit
     * then leaves id or device_model out of the query.
     */
    @GET("/m/babies/{guid}/feedlist")
    Observable<List<AiMessageBean>> getFeedList(
            @Path("guid") String guid,
            @Query("per_page") int pageSize,
            @Query("id") String feedId,
            @Query("device_model") String device
    );

    /**
     * getBabiesByGuid(null) builds exactly this request, because Retrofit drops null query values.
     */
    @GET("/m/babies")
    Observable<BabyInfoList> getBabies();

    /**
     * The guid path value is URL-encoded, so a guid containing a slash becomes %2F rather than a
     * new path segment.
     */
    @GET("/m/babies/{guid}")
    Observable<BabyInfo> getBabyInfo(
            @Path("guid") String guid
    );

    /**
     * One of several paths outside the /m prefix; it maps to BabyInfoTv rather than the BabyInfo
     * that getBabyInfo returns.
     */
    @GET("/user/baby/{guid}")
    Observable<BabyInfoTv> getBabyTv(
            @Path("guid") String guid
    );

    /**
     * Every field travels as a query parameter on the POST, with no body; updateBabyInfo sends the
     * same four names.
     */
    @POST("/m/babies")
    Observable<CreateBabyInfo> createBabyInfo(
            @Query("name") String babyName,
            @Query("dob") String birthday,
            @Query("alias") String call,
            @Query("gender") String gender
    );

    /**
     * A null argument leaves that parameter out of the request entirely, so only non-null fields
     * reach the server.
     */
    @PATCH("/m/babies/{guid}")
    Observable<BabyInfo> updateBabyInfo(
            @Path("guid") String guid,
            @Query("name") String babyName,
            @Query("dob") String birthday,
            @Query("alias") String call,
            @Query("gender") String gender
    );


    // player
    @POST("/m/babies/{guid}/robots/{no}/player/start")
    Observable<PushState> startPlayer(
            @Path("guid") String guid,
            @Path("no") String deviceId,
            @Query("item") String itemId,
            @Query("media_url") String mediaUrl
    );

    /**
     * The player calls share the /m/babies/{guid}/robots/{no} prefix, with no filled from
     * deviceId; start adds item and media_url queries, while stop sends none.
     */
    @POST("/m/babies/{guid}/robots/{no}/player/stop")
    Observable<PushState> stopPlayer(
            @Path("guid") String guid,
            @Path("no") String deviceId
    );

    /**
     * action is sent exactly as given; no value is checked or restricted on this side.
     */
    @POST("/m/babies/{guid}/robots/{no}/player/volume")
    Observable<PushState> setVolume(
            @Path("guid") String guid,
            @Path("no") String deviceId,
            @Query("action") String action
    );


    /**
     * Sits on /speaker beside the player paths, and the action argument is sent under the query
     * name order, not action.
     */
    @POST("/m/babies/{guid}/robots/{no}/speaker")
    Observable<PushState> setSpeakerOrder(
            @Path("guid") String guid,
            @Path("no") String deviceId,
            @Query("order") String action
    );


    // fileupload
    @GET("/m/sign/policy")
    Observable<UploadPolicy> getUploadPolicy(
            @Query("policy") String policy
    );

    @Multipart
    @POST
    Observable<UploadState> uploadFile(@Url String url, @PartMap() Map<String, RequestBody> params);

    @Multipart
    @POST
    Observable<UploadState> uploadMultipart(
            @Url String url,
            @Part("key") RequestBody key,
            @Part("policy") RequestBody policy,
            @Part("OSSAccessKeyId") RequestBody OSSAccessKeyId,
            @Part("success_action_status") RequestBody successActionStatus,
            @Part("callback") RequestBody callback,
            @Part("signature") RequestBody signature,
            @Part("name") RequestBody name,
            @Part MultipartBody.Part file
    );

    // steam
    @POST("/m/babies/{guid}/steam")
    Observable<Void> addSteam(
            @Path("guid") String guid,
            @Body RequestBody content
    );

    /**
     * Unlike the other steam writes, the edit returns a SteamList; the body goes as given, with
     * the content type it was built with.
     */
    @PATCH("/m/babies/{guid}/steam/{uuid}")
    Observable<SteamList> updateSteam(
            @Path("guid") String guid,
            @Path("uuid") String uuid,
            @Body RequestBody content
    );

    /**
     * Void discards the response body, so the subscriber learns only whether the call succeeded.
     */
    @DELETE("/m/babies/{guid}/steam/{uuid}")
    Observable<Void> deleteSteam(
            @Path("guid") String guid,
            @Path("uuid") String uuid
    );

    /**
     * Page and size are Strings here, so a null leaves either out of the query, unlike the int
     * paging of getColumnAlbums.
     */
    @GET("/m/babies/{guid}/steam")
    Observable<SteamList> getSteamList(
            @Path("guid") String guid,
            @Query("page") String page,
            @Query("per_page") String size
    );

    /**
     * A single entry under the same steam path, still mapped to SteamList.
     */
    @GET("/m/babies/{guid}/steam/{uuid}")
    Observable<SteamList> getSteam(
            @Path("guid") String guid,
            @Path("uuid") String uuid
    );


    // media
    @GET("/m/media/albums/{albumId}")
    Observable<Album> getAlbum(
            @Path("albumId") String albumId
    );

    @GET("/m/media/albums/{albumId}/items")
    @Headers("cache:1800")
    Observable<MediaList> getAlbumItems(
            @Path("albumId") String albumId,
            @Query("page") String page,
            @Query("per_page") String size
    );


    /**
     * type and category filter the listing as plain query values; any null among the four
     * arguments is left out of the URL.
     */
    @GET("/m/media/albums")
    @Headers("cache:1800")
    Observable<AlbumList> getAlbums(
            @Query("type") String type,
            @Query("category") String category,
            @Query("page") String page,
            @Query("per_page") String size
    );



    /**
     * include is the only parameter, and the call carries the same cache header.
     */
    @GET("/m/columns")
    @Headers("cache:1800")
    Observable<FlowAlbumList> getColumns(
            @Query("include") String include
    );


    /**
     * Both path segments come from the caller, so elementType picks the sub-resource under a
     * column; page and pageSize are ints and always sent, e.g. page 0 still yields page=0.
     */
    @GET("/m/columns/{columnId}/{elementType}")
    @Headers("cache:1800")
    Observable<AlbumList> getColumnAlbums(
            @Path("columnId") String columnId,
            @Path("elementType") String elementType,
            @Query("page") int page,
            @Query("per_page") int pageSize
    );


    /**
     * The same filters as getAlbums plus include, but without the cache header.
     */
    @GET("/m/media/items")
    Observable<MediaList> getMediaItems(
            @Query("type") String type,
            @Query("category") String category,
            @Query("include") String include,
            @Query("page") String page,
            @Query("per_page") String size
    );

    /**
     * Fetches one item by uuid; include is sent as given.
     */
    @GET("/m/media/items/{uuid}")
    Observable<MediaResource> getMediaItem(
            @Path("uuid") String uuid,
            @Query("include") String include
    );


    // config
    @POST("/m/password/code")
    Observable<VerifyCode> verifyPasswordCode(
            @Query("mobile") String phoneNumber,
            @Query("code") String verifyCode
    );

    /**
     * A GET on the path that verifyPasswordCode POSTs to; the HTTP method alone tells the two
     * apart on the wire.
     */
    @GET("/m/password/code")
    Observable<SendAuthCode> sendPasswordCode(
            @Query("mobile") String mobile
    );


    // system
    @GET("/m/corpus/tts")
    Observable<HelpTalk> getTtsCorpus();


    // OTA
    @GET("/ota")
    Observable<AccountInfo> getOtaInfo(
            @Query("version") String version
    );

    /**
     * Same /ota path as getOtaInfo, which sends only version; this call adds pkg_name and model,
     * and both calls map to AccountInfo.
     */
    @GET("/ota")
    Observable<AccountInfo> checkOtaUpdate(
            @Query("pkg_name") String packageName,
            @Query("version") String version,
            @Query("model") String model
    );

    /**
     * Looks up status by a code query rather than by serial number or guid.
     */
    @GET("/m/robot/status")
    Observable<RobotStatus> getRobotStatus(
            @Query("code") String code
    );

    /**
     * The result type here is Version, unlike the AccountInfo returned by the two /ota calls.
     */
    @GET("/m/ota/releases")
    Observable<Version> getAppVersion(
            @Query("app_name") String app,
            @Query("version") String version
    );

    //connect

    @GET("/m/connect/ott2sn")
    Observable<OttToSnDevInfo> connectOtt(
            @Query("ott") String ott
    );

    /**
     * A GET carrying ssid and password as query values, with no body.
     */
    @GET("/m/network")
    Observable<WifiState> connectWifi(@Query("ssid") String ssid, @Query("password") String passwd);

    // media meta
    @GET("/m/media/meta")
    Observable<BaseCategory> getMediaMeta();


    // themes
    @GET("/themeseng/rounds")
    Observable<DeviceSettings> getThemeRounds(
            @Query("theme") String theme,
            @Query("per_page") String pageSize,
            @Query("page") String page
    );

    /**
     * Theme, explorer and English rounds follow one pattern: a paged list mapped to DeviceSettings
     * and a single round by id mapped to RobotDetail; only the theme calls also send theme.
     */
    @GET("/themeseng/rounds/{gollateid}")
    Observable<RobotDetail> getThemeRound(
            @Path("gollateid") String id,
            @Query("theme") String theme
    );


    // explorer
    @GET("/explorer/rounds")
    Observable<DeviceSettings> getExplorerRounds(
            @Query("per_page") String pageSize,
            @Query("page") String page
    );

    /**
     * The id fills the gollateid path segment, and no query is sent.
     */
    @GET("/explorer/rounds/{gollateid}")
    Observable<RobotDetail> getExplorerRound(
            @Path("gollateid") String id
    );

    /**
     * POSTs the answer as the value query to the qaid path, and the reply maps to VoiceConfig.
     */
    @POST("/explorer/qa/{qaid}")
    Observable<VoiceConfig> submitQa(
            @Path("qaid") String id,
            @Query("value") String answer
    );

    // english
    @GET("/english/rounds")
    Observable<DeviceSettings> getEnglishRounds(
            @Query("per_page") String pageSize,
            @Query("page") String page
    );

    /**
     * Same shape as getExplorerRound, under /english.
     */
    @GET("/english/rounds/{gollateid}")
    Observable<RobotDetail> getEnglishRound(
            @Path("gollateid") String id
    );


    // ads
    @GET("/m/ads/banners")
    Observable<AdBanner> getBannerAds(
            @Query("model") String model
    );

    /**
     * SplashRepository calls this through RobotServiceFactory.getAuthService, as BannerRepository
     * does with getBannerAds.
     */
    @GET("/m/ads/splash")
    Observable<AdSplash> getSplashAd(
            @Query("platform") String platform
    );

}
