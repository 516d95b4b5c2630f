package testsupport;

import android.app.Application;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.intell.commonlib.utils.AppContext;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.ImManager;
import com.raltazo.robot.im.LoginInfoStore;

import org.robolectric.RuntimeEnvironment;

/**
 * A parent logged in to IM with a bound sound box (IM account ROBOT), IM started as at app start,
 * and an empty robot end.
 */
public class ImRobot {
    public static final String PARENT = "parent-accid";
    public static final String ROBOT = "soundbox-accid";

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        RobotEnd.reset();
        PreferenceUtils.put("key_user_info", "{\"nim\":{\"accid\":\"" + PARENT + "\",\"token\":\"t\"},"
                + "\"babies\":{\"data\":[{\"guid\":\"baby1\",\"robots\":{\"data\":[{\"model\":\"ZN322331\","
                + "\"serial_no\":\"SB0001\",\"nim\":{\"accid\":\"" + ROBOT + "\"}}]}}]}}");
        RobotSettings.setRobotType("ZN322331");
        LoginInfoStore.saveLoginInfo(PARENT, "t");
        new ImManager(app);
    }
}
