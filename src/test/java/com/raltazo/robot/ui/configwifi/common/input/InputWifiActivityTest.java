/*
 * Robolectric tests of the Wi-Fi entry screen used to hand a home network to a robot. Before each
 * test, PhoneWifi sets up the phone's user for a small robot model and a joined "Home" network.
 * The open helper starts the screen with an optional robot code holding the robot's hotspot name
 * and port. The tests cover how the current network's name and band choose the tip text, picking
 * another network from the scan list, which setup screen follows when there is no robot code,
 * sending the home network to the robot over a socket, and the 30-second failure when the robot
 * never answers.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiConfiguration;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.ScanQRResult;
import com.raltazo.robot.ui.configwifi.common.selectwifi.SelectWifiActivity;
import com.raltazo.robot.ui.configwifi.large.VoiceWifiActivity;
import com.raltazo.robot.ui.configwifi.smallv1.ConnectRbtActivity;
import com.raltazo.robot.ui.configwifi.smallv2.RbtConnectingLoadingActivity;
import com.raltazo.robot.view.LoadingDialog;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.PhoneWifi;

@RunWith(RobolectricTestRunner.class)
public class InputWifiActivityTest {

    @Before
    public void setUp() throws Exception {
        PhoneWifi.user("ZN322311");
        PhoneWifi.joined("Home", 2412);
    }

    /**
     * Idles the main looper after the click so any work the click posted has run before the screen
     * is checked.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static InputWifiActivity open(ScanQRResult robot) {
        return Robolectric.buildActivity(InputWifiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InputWifiActivity.class).putExtra("robot_info", robot)).setup().get();
    }

    /**
     * Takes the bytes of one read, at most 1024, as UTF-8 text; each message checked here is
     * expected to arrive whole in a single read.
     */
    private static String read(InputStream in) throws Exception {
        byte[] buffer = new byte[1024];
        return new String(buffer, 0, in.read(buffer), StandardCharsets.UTF_8);
    }

    @Test
    public void currentNetworkIsSortedIntoItsTips() {
        InputWifiActivity activity = open(null);
        assertEquals("Home", text(activity, R.id.config_wifi_ssid));
        assertEquals("换一个 2.4G 的 Wi-Fi", text(activity, R.id.wifi_select_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.config_wifi_error).getVisibility());
        click(activity, R.id.right_tv);
        assertEquals(DefaultWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The presenter is driven directly with an SSID and a frequency in MHz. 5180 is in the 5
        // GHz band, so the tip asks for a switch and the error line shows, while 2437 is a 2.4 GHz
        // channel and brings back the normal tip.
        activity.mPresenter.updateWifiState("Home5G", 5180);
        assertEquals("暂不支持 5G Wi-Fi，点击切换", text(activity, R.id.wifi_select_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.config_wifi_error).getVisibility());
        activity.mPresenter.updateWifiState("Home5G", 2437);
        assertEquals("换一个 2.4G 的 Wi-Fi", text(activity, R.id.wifi_select_tv));
        // A quoted SSID is shown without its quotes, and this hotspot-style name gets the tip
        // asking for the home network.
        activity.mPresenter.updateWifiState("\"Raltazo-8A\"", 2412);
        assertEquals("请选择家里的 Wi-Fi，点击切换", text(activity, R.id.wifi_select_tv));
        assertEquals("Raltazo-8A", text(activity, R.id.config_wifi_ssid));
        // A name with Chinese characters gets a tip of its own.
        activity.mPresenter.updateWifiState("我家", 2412);
        assertEquals("建议使用不含中文名称的 Wi-Fi，点击切换", text(activity, R.id.wifi_select_tv));

        // With no active network, the connectivity broadcast is expected to swap the Wi-Fi form
        // for the no-Wi-Fi layout.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.config_no_wifi_cl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.config_wifi_cl).getVisibility());
    }

    @Test
    public void anotherNetworkIsPickedFromTheScanList() {
        InputWifiActivity activity = open(null);
        click(activity, R.id.wifi_select_tv);
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectWifiActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("Home", select.getStringExtra(SelectWifiActivity.SELECTED_SSID));

        // Three scan results give only two rows because the two "Home" entries share a name, which
        // leaves "Neighbour" at row 1.
        PhoneWifi.wifi().setScanResults(new java.util.ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "", -45, 2412),
                ShadowScanResult.newInstance("Neighbour", "02:00:00:00:00:02", "", -60, 2437),
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:03", "", -85, 2462))));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The list screen is created only after the grant, so it starts with both location
        // permissions.
        SelectWifiActivity list = Robolectric.buildActivity(SelectWifiActivity.class, select).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView listView = (ListView) list.findViewById(R.id.listview);
        assertEquals(2, listView.getAdapter().getCount());
        shadowOf(listView).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        // Picking a row closes the list, and the chosen SSID reaches the entry screen.
        assertTrue(list.isFinishing());
        assertEquals("Neighbour", text(activity, R.id.config_wifi_ssid));

        // Wi-Fi off: apps on this Android can't switch it on, so the Wi-Fi panel opens
        PhoneWifi.manager().setWifiEnabled(false);
        list.onRefresh();
        assertEquals(Settings.Panel.ACTION_WIFI, shadowOf(list).getNextStartedActivity().getAction());
    }

    @Test
    public void withoutARobotCodeTheRobotsOwnSetupScreenOpens() {
        InputWifiActivity activity = open(null);
        ((EditText) activity.findViewById(R.id.et_wifi_pw)).setText("pw");
        click(activity, R.id.btn_connnect_wifi);
        // With no robot code, the small robot's own setup screen receives the SSID, the password
        // and a WPA-PSK type, and the entry screen stays open.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectRbtActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Home", next.getStringExtra("wifi_ssid"));
        assertEquals("pw", next.getStringExtra("wifi_password"));
        assertEquals("WPA-PSK", next.getStringExtra("wifi_type"));
        assertFalse(activity.isFinishing());

        // Once the robot type is changed, the same empty code leads to the voice setup screen and
        // the entry screen finishes; no password is typed this time.
        RobotSettings.setRobotType("ZN22101");
        activity = open(null);
        click(activity, R.id.btn_connnect_wifi);
        assertEquals(VoiceWifiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theHomeWifiGoesToTheRobotOverItsHotspot() throws Exception {
        // A local server socket on a port the system chooses (0 asks for any free one) receives
        // what the app sends to the robot's hotspot port.
        try (ServerSocket robot = new ServerSocket(0)) {
            ScanQRResult code = new ScanQRResult();
            code.setAp_ssid("Raltazo-1");
            code.setAp_port(robot.getLocalPort());
            InputWifiActivity activity = open(code);
            ((EditText) activity.findViewById(R.id.et_wifi_pw)).setText("pw");
            click(activity, R.id.btn_connnect_wifi);
            // this Android lets the user, not the app, switch to the robot's hotspot
            assertEquals(View.VISIBLE, activity.findViewById(R.id.connect_skip_for_settings).getVisibility());
            assertEquals("前往连接Raltazo-1", text(activity, R.id.btn_set_wifi));
            click(activity, R.id.btn_set_wifi);
            // The settings screen is started for a result, and the test later delivers that result
            // itself with RESULT_CANCELED.
            Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());

            // The connect_wifi message can be read once the settings screen has opened; it
            // combines the home network details with mob_user_id, mob_nim_accid, guid and model.
            Socket phone = robot.accept();
            JSONObject message = new JSONObject(read(phone.getInputStream()));
            assertEquals("connect_wifi", message.getString("cmd"));
            JSONObject content = message.getJSONObject("content");
            assertEquals("Home", content.getString("wifi_ssid"));
            assertEquals("pw", content.getString("wifi_pwd"));
            assertEquals(7, content.getInt("mob_user_id"));
            assertEquals("mob7", content.getString("mob_nim_accid"));
            assertEquals("baby-1", content.getString("guid"));
            assertEquals("ZN322311", content.getString("model"));

            // The phone is put on the hotspot before the settings result returns, and the loading
            // dialog is expected while the robot is awaited.
            PhoneWifi.joined("Raltazo-1", 2412);
            shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
            assertTrue(LoadingDialog.isShowing());

            // After the robot's ack, the app is expected to send close_socket with cmd_sequence 3,
            // finish and move to the connecting screen with the dialog gone.
            phone.getOutputStream().write("{\"ack\":true}".getBytes(StandardCharsets.UTF_8));
            message = new JSONObject(read(phone.getInputStream()));
            assertEquals("close_socket", message.getString("cmd"));
            assertEquals(3, message.getInt("cmd_sequence"));
            Backend.idleUntil(activity::isFinishing);
            assertEquals(RbtConnectingLoadingActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertFalse(LoadingDialog.isShowing());

            // the robot leaves its hotspot: the phone forgets it
            phone.close();
            // WifiConfiguration keeps SSIDs in quotes, so the hotspot is searched for with its
            // quotes; the wait ends when no saved network has that name.
            Backend.idleUntil(() -> {
                for (WifiConfiguration config : PhoneWifi.manager().getConfiguredNetworks()) {
                    if (config.SSID.equals("\"Raltazo-1\"")) return false;
                }
                return true;
            });
        }
    }

    @Test
    public void aRobotThatNeverAnswersFailsAfterThirtySeconds() throws Exception {
        ScanQRResult code = new ScanQRResult();
        code.setAp_ssid("Raltazo-1");
        code.setAp_port(1); // nothing listens there
        InputWifiActivity activity = open(code);
        click(activity, R.id.btn_connnect_wifi);
        click(activity, R.id.btn_set_wifi);
        PhoneWifi.joined("Raltazo-1", 2412);
        // Returning from settings with the phone on the hotspot starts the send to a port where
        // nothing listens.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(LoadingDialog.isShowing());

        // Thirty seconds of main looper time is expected to end the attempt, hide the dialog and
        // show the failure toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(LoadingDialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("发送失败，请重启"));
        activity.mPresenter.apClient.release();
    }
}
