package app.robot;

import com.raltazo.intell.commonlib.utils.ContextUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.api.RobotHelper;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.config.RobotSettings;

/**
 * Where the robot's requests go (the robot cloud, from the app's base-URL setting) and which
 * robot makes them (the cached user's robot of the current model).
 */
public class ProjectConfig {
    /**
     * Read once when the class loads. A later change to the base-URL setting is not seen unless
     * this field is assigned again.
     */
    public static String BASE_URL = RobotHelper.readBaseUrl(ContextUtils.getContext());

    /**
     * Holds no serial number while the user has no robot of the current model.
     */
    public static RobotInfo getRobotInfo() {
        RobotInfo robotInfo = new RobotInfo();
        UserInfo userInfo = JsonUtils.fromJson2((String) PreferenceUtils.get("key_user_info", ""), UserInfo.class);
        // With no cached user, or no robot of the current model, the RobotInfo comes back with no
        // serial number or model.
        UserInfo.BabiesBean.DataBeanX.RobotsBean.DataBean robot = userInfo == null ? null : userInfo.getRobotData(RobotSettings.getRobotType());
        if (robot != null) {
            robotInfo.setSerialNo(robot.getSerial_no());
            robotInfo.setModel(robot.getModel());
        }
        return robotInfo;
    }
}
