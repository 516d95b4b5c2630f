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
 * A parent signed up and logged in on the stand-in backend, with a baby and the robot of the given
 * model bound to it (none for null); the user info is stored and the robot type chosen as after
 * the app's login.
 */
public final class Parent {
    public static final String MOBILE = "13900000009";

    private Parent() {
    }

    public static UserInfo signIn(RobotCloudServer server, String serialNo, String model) {
        RobotServiceImpl api = RobotServiceImpl.getInstance();
        Result<SendAuthCode> sent = new Result<>();
        api.sendAuthCode(MOBILE, sent);
        sent.get();
        Result<Void> created = new Result<>();
        api.submitRequest(MOBILE, "secret1", server.smsCode(MOBILE), created);
        created.get();
        Result<LoginToken> login = new Result<>();
        api.loginWithCode(MOBILE, "secret1", login);
        login.get();
        Result<CreateBabyInfo> baby = new Result<>();
        api.createBabyInfo("豆豆", "2016-03-09", "妈妈", "female", baby);
        String guid = baby.get().getGuid();
        if (serialNo != null) {
            Result<DeviceBind> bound = new Result<>();
            api.bindDevice(guid, serialNo, model, server.ottCode(serialNo), bound);
            bound.get();
        }
        Result<UserInfo> user = new Result<>();
        api.getUserInfo("babies", user);
        PreferenceUtils.putString("key_user_info", JsonUtils.toJson(user.get()));
        RobotSettings.setRobotType(model);
        return user.get();
    }
}
