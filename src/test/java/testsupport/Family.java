package testsupport;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.bzcomponent.entity.LoginToken;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.config.RobotSettings;

import backend.RobotCloudServer;
import testsupport.Backend.Result;

/**
 * A parent signed up and logged in on the stand-in backend (started on loopback), with or without
 * the baby 豆豆, and the user cached as the app caches it after GET /m/user (key_user_info).
 */
public class Family {
    public static final String SOUND_BOX = "RS3223310001";
    public static final String HOME = "RS3223210001";
    public static final String SMALL = "RS3223110001";
    public static final String LARGE = "RS2210100001";

    public final RobotCloudServer server = Backend.start();
    final RobotServiceImpl api = RobotServiceImpl.getInstance();
    public String babyGuid = "0";

    public Family(boolean withBaby) {
        String mobile = "13900000001";
        Result<SendAuthCode> sent = new Result<>();
        api.sendAuthCode(mobile, sent);
        sent.get();
        Result<Void> created = new Result<>();
        api.createAccount(mobile, "secret1", server.smsCode(mobile), created);
        created.get();
        Result<LoginToken> login = new Result<>();
        api.login(mobile, "secret1", login);
        login.get();
        if (withBaby) {
            Result<CreateBabyInfo> baby = new Result<>();
            api.createBabyInfo("豆豆", "2016-03-09", "妈妈", "female", baby);
            babyGuid = baby.get().getGuid();
        }
        refresh();
    }

    /** Binds the robot with the code it shows now, as a bind screen does (the cache stays as it was). */
    public Family bind(String serialNo, String model) {
        Result<DeviceBind> bound = new Result<>();
        api.bindDevice(babyGuid, serialNo, model, server.ottCode(serialNo), bound);
        bound.get();
        return this;
    }

    /** GET /m/user?include=babies, cached in key_user_info. */
    public UserInfo refresh() {
        Result<UserInfo> user = new Result<>();
        api.getUserInfo("babies", user);
        PreferenceUtils.putString("key_user_info", JsonUtils.toJson(user.get()));
        return user.get();
    }

    /** Binds the robot and works with its model, as the app does after a bind. */
    public Family choose(String serialNo, String model) {
        bind(serialNo, model);
        refresh();
        RobotSettings.setRobotType(model);
        return this;
    }
}
