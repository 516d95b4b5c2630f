package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.common.helper.WifiHelper;
import com.raltazo.robot.config.RobotSettings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * The phone's Wi-Fi as the set-up screens find it (Robolectric's Wi-Fi and network shadows), and a
 * signed-in user with one baby and no robot, whose robot model is the given one.
 */
public final class PhoneWifi {
    public static final String USER = "{\"id\":7,\"nim\":{\"accid\":\"mob7\"},"
            + "\"babies\":{\"data\":[{\"guid\":\"baby-1\",\"robots\":{\"data\":[]}}]}}";

    private PhoneWifi() {
    }

    public static WifiManager manager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    public static ShadowWifiManager wifi() {
        return shadowOf(manager());
    }

    /** On the Wi-Fi network ssid (MHz frequency); its gateway, where a robot's hotspot puts the robot, is this machine. */
    public static void joined(String ssid, int frequency) {
        Context context = RuntimeEnvironment.getApplication();
        manager().setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID("\"" + ssid + "\"");
        shadow.setFrequency(frequency);
        shadow.setMacAddress("02:00:00:00:00:10");
        wifi().setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f;
        wifi().setDhcpInfo(dhcp);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
    }

    public static void user(String robotType) throws Exception {
        PreferenceUtils.put("key_user_info", USER);
        RobotSettings.setRobotType(robotType);
        // the helper keeps the first test's WifiManager otherwise
        java.lang.reflect.Field instance = WifiHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
