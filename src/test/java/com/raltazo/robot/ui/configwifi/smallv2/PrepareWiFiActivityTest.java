/*
 * Checks the second-generation setup guide and what it does with each kind of scan result. The
 * guide opens a help page from its title bar and starts the QR scanner only after its confirm box
 * is ticked. The text the scanner returns then picks the next screen. A plain result leads to
 * Wi-Fi input, a link carrying Base64 JSON gives the robot's hotspot details, an error field opens
 * the failure help, and anything else gives a toast. A fresh guide is built for each scan so that
 * intents left from one case never reach the next.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Base64;
import android.widget.CheckBox;

import cn.alpha.intell.auldeybot.R;

import com.google.zxing.client.android.Intents;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.entity.ScanQRResult;
import com.raltazo.robot.ui.configwifi.common.input.InputWifiActivity;
import com.raltazo.robot.ui.configwifi.smallv2.fail.ConnectFailResolveActivity;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrepareWiFiActivityTest {
    private PrepareWiFiActivity activity;

    @Before
    public void setUp() {
        // A back-facing camera and the camera permission are set up before any activity is built,
        // so the guide and the scanner can start without a missing camera or a permission request.
        Camera.CameraInfo back = new Camera.CameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(PrepareWiFiActivity.class).setup().get();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper after each click runs any work the click posted before the test
        // reads what was started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String qr(String json) {
        // Builds scanner text the way the robot's QR code carries it: a link whose query is the
        // Base64 of the JSON, with NO_WRAP so no line breaks end up in the link. For example, the
        // JSON {"a":1} becomes the link followed by "?eyJhIjoxfQ==".
        return "http://download.vendor.example/app?" + Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The screen the scan's text leads to, as the guide hands it on. */
    private Intent afterScan(int resultCode, String text) {
        PrepareWiFiActivity guide = Robolectric.buildActivity(PrepareWiFiActivity.class).setup().get();
        click(guide, R.id.layout_checkbox);
        click(guide, R.id.btn_start_scan);
        // The scanner is started for a result, so its intent is taken from that queue.
        Intent scan = shadowOf(guide).getNextStartedActivityForResult().intent;
        // The same start is also recorded among the plain started activities, so it is thrown away
        // here; otherwise the last line would return the scanner instead of the screen chosen by
        // the result.
        shadowOf(guide).getNextStartedActivity();
        // A null text sends a result with no data at all, which is how a scanner that was closed
        // or reported no code returns.
        shadowOf(guide).receiveResult(scan, resultCode, text == null ? null : new Intent().putExtra(Intents.Scan.RESULT, text));
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void guideOpensHelpAndScansOnlyOnceTheBoxIsTicked() {
        // The title bar's right text opens the help page in the in-app web screen, and its url
        // must be an https link.
        click(activity, R.id.right_tv);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(DefaultWebActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getStringExtra("url").startsWith("https://"));

        // Scanning before the box is ticked must start nothing.
        click(activity, R.id.btn_start_scan);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping the box's whole row ticks the checkbox inside it.
        click(activity, R.id.layout_checkbox);
        assertTrue(((CheckBox) activity.findViewById(R.id.confirm_check)).isChecked());
        click(activity, R.id.btn_start_scan);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanRBTQrCodeActivity.class.getName(), scan.getComponent().getClassName());

        ScanRBTQrCodeActivity scanner = Robolectric.buildActivity(ScanRBTQrCodeActivity.class, scan).setup().get();
        // The scanner's no-code button ends it with its own result code NO_QR_CODE rather than
        // RESULT_OK or RESULT_CANCELED.
        click(scanner, R.id.no_screen_qr_code);
        assertEquals(ScanRBTQrCodeActivity.NO_QR_CODE, shadowOf(scanner).getResultCode());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void scannedTextChoosesTheNextScreen() {
        // With no QR code the guide still moves on to Wi-Fi input, carrying no robot details.
        Intent next = afterScan(ScanRBTQrCodeActivity.NO_QR_CODE, null);
        assertEquals(InputWifiActivity.class.getName(), next.getComponent().getClassName());
        assertNull(next.getSerializableExtra("robot_info"));

        // A cancelled scan leaves the user on the guide, so nothing is started.
        assertNull(afterScan(Activity.RESULT_CANCELED, null));

        // A link with no query carries no JSON, so no robot details are passed.
        next = afterScan(Activity.RESULT_OK, "http://download.vendor.example/app");
        assertNull(next.getSerializableExtra("robot_info"));

        // The hotspot name and port decoded from the JSON arrive as a ScanQRResult under
        // "robot_info".
        next = afterScan(Activity.RESULT_OK, qr("{\"ap_ssid\":\"Raltazo-1\",\"ap_port\":30200,\"product\":\"ZN322311\"}"));
        ScanQRResult robot = (ScanQRResult) next.getSerializableExtra("robot_info");
        assertEquals("Raltazo-1", robot.getAp_ssid());
        assertEquals(30200, robot.getAp_port());

        // A JSON with connect_error leads to the failure help instead, and the error value is
        // handed on as "error_type".
        next = afterScan(Activity.RESULT_OK, qr("{\"ap_ssid\":\"Raltazo-1\",\"connect_error\":\"no_net\"}"));
        assertEquals(ConnectFailResolveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("no_net", next.getStringExtra("error_type"));

        // Text that is not the link is rejected with the toast checked next, and nothing is
        // started.
        assertNull(afterScan(Activity.RESULT_OK, "some other code"));
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
    }
}
