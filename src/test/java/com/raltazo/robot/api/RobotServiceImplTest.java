/*
 * Exercises RobotServiceImpl end to end against RobotCloudServer, which Backend.start brings up
 * before each test and tearDown stops. Each call gets a Result as its callback: get returns the
 * value delivered and error returns the ResponeThrowable. Most tests begin with signUpAndLogin,
 * because createAccount needs the SMS code the server issued and login stores the token in
 * TokenUtils. Baby, binding and player tests also need createBaby's guid and the one-time codes
 * the server hands out per serial number.
 */
package com.raltazo.robot.api;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.auth.TokenUtils;
import com.raltazo.robot.bzcomponent.entity.AdBanner;
import com.raltazo.robot.bzcomponent.entity.AdSplash;
import com.raltazo.robot.bzcomponent.entity.AiMessageBean;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.bzcomponent.entity.BabyInfo;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.bzcomponent.entity.HelpTalk;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.OttToSnDevInfo;
import com.raltazo.robot.bzcomponent.entity.PushState;
import com.raltazo.robot.bzcomponent.entity.RobotStatus;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.bzcomponent.entity.TResponse;
import com.raltazo.robot.bzcomponent.entity.UpdatePW;
import com.raltazo.robot.bzcomponent.entity.UpdateUserInfo;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.bzcomponent.entity.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import backend.RobotCloudServer;
import testsupport.Backend;
import testsupport.Backend.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each job of the facade against the stand-in backend, as the screens call it.
 */
@RunWith(RobolectricTestRunner.class)
public class RobotServiceImplTest {

    /**
     * Fixed account credentials and the serial number of the small robot, shared by all the tests.
     */
    static final String MOBILE = "13800000001";
    static final String PASSWORD = "secret1";
    static final String SMALL = "RS3223110001";

    RobotCloudServer server;
    final RobotServiceImpl api = RobotServiceImpl.getInstance();

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sign-up with the SMS code the server sent, then login; the token is stored. */
    private String signUpAndLogin() {
        // sendAuthCode must come first, because server.smsCode reads back the code the server
        // issued for this number.
        Result<SendAuthCode> sent = new Result<>();
        api.sendAuthCode(MOBILE, sent);
        sent.get();
        Result<Void> created = new Result<>();
        api.createAccount(MOBILE, PASSWORD, server.smsCode(MOBILE), created);
        created.get();
        Result<LoginToken> login = new Result<>();
        api.login(MOBILE, PASSWORD, login);
        return login.get().getToken();
    }

    private UserInfo userInfo() {
        Result<UserInfo> user = new Result<>();
        // The tests read getBabies and getBabyInfo from the returned user.
        api.getUserInfo("babies", user);
        return user.get();
    }

    private String createBaby() {
        Result<CreateBabyInfo> baby = new Result<>();
        // Gender is sent as female, and the returned guid is the id that binding, steam and feed
        // calls take.
        api.createBabyInfo("豆豆", "2016-03-09", "妈妈", "female", baby);
        return baby.get().getGuid();
    }

    private DeviceBind bind(String guid, String serialNo, String model, String ott) {
        Result<DeviceBind> bound = new Result<>();
        api.bindDevice(guid, serialNo, model, ott, bound);
        return bound.get();
    }

    @Test
    public void signUpAndLoginStoresTheToken() {
        String token = signUpAndLogin();
        // login stored this token, and with the server's default lifetime it is not yet treated as
        // expired.
        assertEquals(token, TokenUtils.getToken());
        assertFalse(TokenUtils.isTokenExpired());
        assertEquals(MOBILE, userInfo().getMobile());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        signUpAndLogin();
        Result<SendAuthCode> sent = new Result<>();
        api.sendPasswordCode(MOBILE, sent);
        sent.get();
        Result<ConfigPW> reset = new Result<>();
        // smsCode is read after sendPasswordCode, so the reset uses the code issued for it.
        api.resetPassword(MOBILE, "newpass", server.smsCode(MOBILE), reset);
        reset.get();
        Result<LoginToken> login = new Result<>();
        api.login(MOBILE, "newpass", login);
        assertEquals(login.get().getToken(), TokenUtils.getToken());
    }

    @Test
    public void changedPasswordSignsIn() {
        signUpAndLogin();
        Result<UpdatePW> changed = new Result<>();
        api.updatePassword(PASSWORD, "newpass", changed);
        changed.get();
        Result<LoginToken> old = new Result<>();
        api.login(MOBILE, PASSWORD, old);
        // Once the password is changed, the old one is refused with invalid_credentials as the
        // message.
        assertEquals("invalid_credentials", old.error().message);
        Result<LoginToken> login = new Result<>();
        api.login(MOBILE, "newpass", login);
        login.get();
    }

    @Test
    public void renamedAccountShowsInUserInfo() {
        signUpAndLogin();
        Result<UpdateUserInfo> renamed = new Result<>();
        api.updateUserInfo("豆豆妈", renamed);
        assertEquals("豆豆妈", renamed.get().getScreen_name());
        UserInfo user = userInfo();
        assertEquals("豆豆妈", user.getScreen_name());
        // The nim accid is u followed by the user id, and a new account has no babies.
        assertEquals("u" + user.getId(), user.getNim().getAccid());
        assertTrue(user.getBabies().getData().isEmpty());
    }

    @Test
    public void createdBabyIsListedAndUpdated() {
        signUpAndLogin();
        String guid = createBaby();
        // getBabyInfo returns the baby just created, and the alias given at creation is kept on
        // its ctx.
        UserInfo.BabiesBean.DataBeanX baby = userInfo().getBabyInfo();
        assertEquals(guid, baby.getGuid());
        assertEquals("豆豆", baby.getName());
        assertEquals("女孩", baby.getReadable_gender());
        assertEquals("妈妈", baby.getCtx().getAlias());

        Result<BabyInfo> updated = new Result<>();
        // Sending male with a new alias changes both, and the next getUserInfo sees the new alias.
        api.updateBabyInfo(guid, "豆豆", "2016-03-09", "爸爸", "male", updated);
        assertEquals("男孩", updated.get().getReadable_gender());
        assertEquals("爸爸", userInfo().getBabyInfo().getCtx().getAlias());
    }

    @Test
    public void robotBindsWithItsOneTimeCodeOnce() {
        signUpAndLogin();
        String guid = createBaby();
        // ottCode asks the server for a one-time code for the serial; getOttDeviceInfo resolves
        // the code back to that serial and its model.
        String ott = server.ottCode(SMALL);
        Result<OttToSnDevInfo> info = new Result<>();
        api.getOttDeviceInfo(ott, info);
        assertEquals(SMALL, info.get().get_serial_no());

        assertEquals("ZN322311", bind(guid, SMALL, info.get().get_model(), ott).getModel());
        UserInfo user = userInfo();
        assertEquals(SMALL, user.getSmallRobot().getSerial_no());
        // After binding, getSmallRobot finds the robot by its serial, and setRobotOnlyOne returns
        // its model.
        assertEquals("ZN322311", user.setRobotOnlyOne());

        Result<DeviceBind> again = new Result<>();
        // The code was spent by the bind above, so reusing it is refused.
        api.bindDevice(guid, SMALL, "ZN322311", ott, again);
        assertEquals("invalid_one_time_token", again.error().message);
        Result<DeviceBind> noBaby = new Result<>();
        // A fresh code is used so that the only bad input is the baby guid 0.
        api.bindDevice("0", SMALL, "ZN322311", server.ottCode(SMALL), noBaby);
        assertEquals("baby_not_found", noBaby.error().message);
    }

    @Test
    public void largeRobotBindsWithTheCodeItShows() {
        signUpAndLogin();
        String guid = createBaby();
        Result<RobotStatus> status = new Result<>();
        // For the large robot, getRobotStatus turns the code into the serial number and the code
        // to bind with.
        api.getRobotStatus(server.ottCode("RS2210100001"), status);
        bind(guid, status.get().getSerial_no(), "ZN22101", status.get().getOtt());
        assertTrue(userInfo().isHasLargeBind());
    }

    @Test
    public void boundRobotIsRenamedAndUnbound() {
        signUpAndLogin();
        String guid = createBaby();
        bind(guid, SMALL, "ZN322311", server.ottCode(SMALL));
        Result<DeviceBind> renamed = new Result<>();
        api.renameRobot(guid, SMALL, "小乐", renamed);
        assertEquals("小乐", renamed.get().getNickname().toString());
        String robotGuid = userInfo().getSmallRobot().getGuid();

        Result<TResponse> unbound = new Result<>();
        // Unbinding takes the robot's own guid from user info, not the baby guid, together with
        // the serial.
        api.unbindRobot(robotGuid, SMALL, unbound);
        unbound.get();
        assertFalse(userInfo().isBindRobot());
    }

    @Test
    public void steamWorksAreCreatedListedUpdatedAndDeleted() {
        signUpAndLogin();
        String guid = createBaby();
        // A work is JSON holding a name, the device model and directives; the Music directive's
        // object.title is what getMusicDirectiveBean reads back.
        String work = "{\"name\":\"跳舞\",\"device_model\":\"ZN322311\",\"directives\":[{\"domain\":\"Music\",\"intent\":\"song\",\"delay\":0,\"object\":{\"title\":\"song\"}}]}";
        Result<Void> created = new Result<>();
        api.addSteam(guid, work, created);
        created.get();
        Result<SteamList> list = new Result<>();
        // Page 1 with up to 50 entries, passed as text; the only work sits at index 0.
        api.getSteamList(guid, "1", "50", list);
        SteamList.DataBean item = list.get().getData().get(0);
        assertEquals("跳舞", item.getName());
        assertEquals("song", item.getMusicDirectiveBean().getObject().getTitle());

        Result<SteamList> updated = new Result<>();
        // The work is addressed by the uuid the list returned, and only its name changes.
        api.updateSteam(guid, item.getUuid(), work.replace("跳舞", "转圈"), updated);
        updated.get();
        Result<SteamList> renamed = new Result<>();
        api.getSteamList(guid, "1", "50", renamed);
        assertEquals("转圈", renamed.get().getData().get(0).getName());

        Result<Void> deleted = new Result<>();
        api.deleteSteam(guid, item.getUuid(), deleted);
        deleted.get();
        Result<SteamList> empty = new Result<>();
        api.getSteamList(guid, "1", "50", empty);
        assertTrue(empty.get().getData().isEmpty());
    }

    @Test
    public void feedPagesGoBackFromTheLastId() {
        signUpAndLogin();
        String guid = createBaby();
        // Three question and answer entries are added, oldest first.
        for (int i = 1; i <= 3; i++) {
            server.addFeed(guid, "问" + i, "答" + i);
        }
        Result<List<AiMessageBean>> newest = new Result<>();
        // Size 2 with no last id gives the newest page, newest first: 问3 then 问2. Passing 问2's id
        // returns only older entries, so that page holds just 问1.
        api.getAiMessages(guid, 2, null, "ZN322311", newest);
        assertEquals("问3", newest.get().get(0).getQuery());
        Result<List<AiMessageBean>> older = new Result<>();
        api.getAiMessages(guid, 2, newest.get().get(1).getId(), "ZN322311", older);
        assertEquals(1, older.get().size());
        assertEquals("问1", older.get().get(0).getQuery());
    }

    @Test
    public void catalogueAlbumsTracksAndPhrases() {
        signUpAndLogin();
        Result<AlbumList> albums = new Result<>();
        api.getAlbumsByCategory("audio", "story", "1", "15", albums);
        AlbumList.DataBean album = albums.get().getData().get(0);
        assertEquals("story", album.getCategory());
        Result<MediaList> tracks = new Result<>();
        // The album id is passed as text; page 1 of size 2 gives exactly two tracks.
        api.getMediaList(String.valueOf(album.getId()), "1", "2", tracks);
        assertEquals(2, tracks.get().getData().size());
        Result<MediaList> english = new Result<>();
        // The same call also takes english in place of an album id.
        api.getMediaList("english", "1", "500", english);
        assertFalse(english.get().getData().isEmpty());
        Result<HelpTalk> phrases = new Result<>();
        api.getHelpTalk(phrases);
        // At most 12 help phrases come back, and the first one has at least one expression.
        assertTrue(phrases.get().getData().size() <= 12);
        assertFalse(phrases.get().getData().get(0).getExpressions().isEmpty());
    }

    @Test
    public void playerCommandsReachTheBoundRobot() {
        signUpAndLogin();
        String guid = createBaby();
        bind(guid, SMALL, "ZN322311", server.ottCode(SMALL));
        Result<PushState> play = new Result<>();
        api.startPlayer(guid, SMALL, "m101-01", "", play);
        play.get();
        Result<PushState> up = new Result<>();
        api.setVolume(guid, SMALL, "up", up);
        up.get();
        Result<PushState> mute = new Result<>();
        api.stopPlayer(guid, SMALL, mute);
        mute.get();
        Result<PushState> say = new Result<>();
        api.setSpeakerOrder(guid, SMALL, "eat", say);
        say.get();
        // robotCommands records each command as serial and path in arrival order, so this list
        // also checks the order.
        assertEquals(Arrays.asList(SMALL + " player/start m101-01", SMALL + " player/volume up",
                SMALL + " player/stop", SMALL + " speaker eat"), server.robotCommands);
    }

    @Test
    public void adsNeedNoLogin() {
        // No login is done first in this test.
        Result<AdSplash> splash = new Result<>();
        api.getSplashAd("android", splash);
        assertEquals("2099-12-31 23:59:59", splash.get().getData().get(0).get_ended_at());
        Result<AdBanner> banners = new Result<>();
        api.getBannerAd("all", banners);
        assertFalse(banners.get().getData().isEmpty());
    }

    @Test
    public void uploadedAvatarBecomesTheBabysAvatar() throws Exception {
        signUpAndLogin();
        createBaby();
        File image = File.createTempFile("head", ".jpeg");
        // A few bytes in a temp file with a jpeg suffix are the upload; the target names the baby
        // by its id after babyAvatar:.
        byte[] bytes = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9};
        Files.write(image.toPath(), bytes);
        Result<UploadState> uploaded = new Result<>();
        api.uploadFile("babyAvatar:" + userInfo().getBabyInfo().getId(), image, uploaded);
        String url = uploaded.get().getMedium();
        // The medium URL the upload returned is now the baby's avatar.
        assertEquals(url, userInfo().getBabyInfo().getAvatar().getMedium());
    }

    @Test
    public void tokenWithinAMinuteOfExpiryIsRenewedBeforeTheCall() {
        // A lifetime of 30 is inside the one-minute margin, so the token counts as expired right
        // after login, and userInfo renews it before the call.
        server.tokenTtl = 30;
        String token = signUpAndLogin();
        assertTrue(TokenUtils.isTokenExpired());
        userInfo();
        assertNotEquals(token, TokenUtils.getToken());

        // With 3600 the token is far from expiry, so the next call keeps it.
        server.tokenTtl = 3600;
        String renewed = signUpAndLoginAgain();
        userInfo();
        assertEquals(renewed, TokenUtils.getToken());
    }

    private String signUpAndLoginAgain() {
        // The account already exists, so only login is repeated.
        Result<LoginToken> login = new Result<>();
        api.login(MOBILE, PASSWORD, login);
        return login.get().getToken();
    }

    @Test
    public void errorsCarryTheServersCodeOrNoTipsWhenUnreachable() {
        signUpAndLogin();
        Result<OttToSnDevInfo> wrong = new Result<>();
        api.getOttDeviceInfo("no-such-code", wrong);
        ExceptionHandle.ResponeThrowable e = wrong.error();
        // A rejected code gives the server's error as message, its HTTP status 404, and the same
        // text as errorTips.
        assertEquals("invalid_one_time_token", e.message);
        assertEquals(404, e.status_code);
        assertEquals("invalid_one_time_token", e.errorTips);

        // With the server stopped no response arrives, so the failure carries no errorTips.
        server.stop();
        Result<AdSplash> splash = new Result<>();
        api.getSplashAd("android", splash);
        assertNull(splash.error().errorTips);
    }

    @Test
    public void callbacksThatNameOtherMethodsStillGetTheirResult() {
        signUpAndLogin();
        final Object[] got = new Object[2];
        // A plain ResponseCallback instead of Result: success goes to onLoadCompleted and failure
        // to onLoadFail, each into its own slot.
        HttpUtils.ResponseCallback<OttToSnDevInfo> loader = new HttpUtils.ResponseCallback<OttToSnDevInfo>() {
            @Override
            public void onLoadCompleted(OttToSnDevInfo info) {
                got[0] = info;
            }

            @Override
            public void onLoadFail(ExceptionHandle.ResponeThrowable e) {
                got[1] = e;
            }
        };
        api.getOttDeviceInfo(server.ottCode(SMALL), loader);
        // A valid code and an unknown one go through the same callback; idleUntil waits for both
        // the result and the error.
        api.getOttDeviceInfo("0000x", loader);
        Backend.idleUntil(() -> got[0] != null && got[1] != null);
    }
}
