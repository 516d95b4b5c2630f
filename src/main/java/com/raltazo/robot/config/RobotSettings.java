package com.raltazo.robot.config;

import com.raltazo.intell.commonlib.utils.AppUtils;
import com.raltazo.intell.commonlib.utils.AssetUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.entity.RobotSleep;
import com.raltazo.robot.product.ProductInfo;

/**
 * The robot model the app works with (its model code, empty until one is chosen or bound) and the
 * robot's last reported sleep settings, kept in the app's preferences.
 */
public class RobotSettings {
    private static final String KEY_ROBOT_TYPE = "robot_type";
    private static final String KEY_ROBOT_SLEEP = "robot_sleep";

    public static String getRobotType() {
        return (String) PreferenceUtils.get(KEY_ROBOT_TYPE, "");
    }

    public static void setRobotType(String robotType) {
        PreferenceUtils.put(KEY_ROBOT_TYPE, robotType);
    }

    /**
     * The model's name as the robot list shows it.
     */
    public static String getRobotName() {
        // Any stored type outside the four codes, including the empty default, gives an empty
        // name.
        switch (getRobotType()) {
            case ProductInfo.CHILD_CODE:
                return ProductInfo.CHILD_NAME;
            case ProductInfo.HOME_CODE:
                return ProductInfo.HOME_NAME;
            case ProductInfo.PRO_CODE:
                return ProductInfo.PRO_NAME;
            case ProductInfo.COMPANION_CODE:
                return ProductInfo.COMPANION_NAME;
        }
        return "";
    }

    /**
     * Until the robot has reported its sleep settings, they start from robot_sleep.json.
     */
    public static void init() {
        // The asset is used only when nothing saved parses, so a saved report is never overwritten
        // here.
        if (loadRobotSleep() == null) {
            // Stored as raw JSON text, so loadRobotSleep reads it just like a reported one.
            saveRobotSleep(AssetUtils.readAsset(AppUtils.getContext(), "robot_sleep.json"));
        }
    }

    /**
     * Stores the text as given; it is parsed only when loaded.
     */
    public static void saveRobotSleep(String json) {
        PreferenceUtils.put(KEY_ROBOT_SLEEP, json);
    }

    /**
     * Returns null while nothing is saved.
     */
    public static RobotSleep loadRobotSleep() {
        // An empty or unparsable saved value is what yields null.
        return JsonUtils.fromJson2((String) PreferenceUtils.get(KEY_ROBOT_SLEEP, ""), RobotSleep.class);
    }
}
