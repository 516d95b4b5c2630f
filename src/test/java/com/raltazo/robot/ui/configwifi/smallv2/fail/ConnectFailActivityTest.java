/*
 * Checks the second-generation failure screens and where each of their buttons goes.
 * ConnectFailActivity offers phone support from a dialog, a rescan, and a way out for a user whose
 * robot did connect; the targets of the last two depend on the stored robot type, so the screen is
 * built again after the type changes. ConnectFailActivityOld offers only a fresh setup.
 * ConnectFailResolveActivity shows the reason and fix for the error type it is started with, and
 * rescans only once its box is ticked.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.MainActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.ScanQrCodeActivity;
import com.raltazo.robot.ui.configwifi.smallv2.PrepareWiFiActivity;
import com.raltazo.robot.ui.configwifi.smallv2.ScanRBTQrCodeActivity;
import com.raltazo.robot.ui.configwifi.soundbox.PrepareWiFiSoundBoxActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import testsupport.PhoneWifi;

@RunWith(RobolectricTestRunner.class)
public class ConnectFailActivityTest {

    @Before
    public void setUp() throws Exception {
        // The user, a back camera and the camera permission are set up first, so any scanner
        // started from these screens can run.
        PhoneWifi.user("ZN322311");
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Names the next started screen by class. An intent with no component, such as a dial
        // intent, is named by its action and data instead, and null means nothing was started.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    @Test
    public void failureOffersSupportRescanAndTheConnectedWayOut() {
        ConnectFailActivity fail = Robolectric.buildActivity(ConnectFailActivity.class).setup().get();
        click(fail, R.id.right_tv);
        AlertDialog support = ShadowAlertDialog.getLatestAlertDialog();
        // The second item of the support dialog dials the support number.
        shadowOf(support).clickOnItem(1);
        assertEquals("android.intent.action.DIAL tel:4000000000", next(fail));

        // For the default model, rescanning opens the QR scanner used for binding.
        click(fail, R.id.btn_scan_ledi);
        assertEquals(ScanQrCodeActivity.class.getName(), next(fail));

        // The prompt for a robot that did connect leads to the bind tips.
        click(fail, R.id.tv_connect_success_prompt);
        assertEquals(BindTipsActivity.class.getName(), next(fail));

        RobotSettings.setRobotType("ZN322331");
        // The screen is built again so that it starts under the new type: its rescan button gets
        // another label and leads to the sound box setup, and the connected prompt leads home.
        fail = Robolectric.buildActivity(ConnectFailActivity.class).setup().get();
        assertEquals("重新连网", ((TextView) fail.findViewById(R.id.btn_scan_ledi)).getText().toString());
        click(fail, R.id.btn_scan_ledi);
        assertEquals(PrepareWiFiSoundBoxActivity.class.getName(), next(fail));
        click(fail, R.id.tv_connect_success_prompt);
        assertEquals(MainActivity.class.getName(), next(fail));

        ConnectFailActivityOld old = Robolectric.buildActivity(ConnectFailActivityOld.class).setup().get();
        click(old, R.id.btn_reconnect_ap);
        // The old failure screen sends the user back to the start of the second-generation setup.
        assertEquals(PrepareWiFiActivity.class.getName(), next(old));
    }

    @Test
    public void resolveScreenExplainsTheReasonAndRescansOnceTicked() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectFailResolveActivity.class)
                .putExtra(ConnectFailResolveActivity.ERROR_TYPE, ConnectFailResolveActivity.CONFIG_ERROR);
        ConnectFailResolveActivity resolve = Robolectric.buildActivity(ConnectFailResolveActivity.class, start).setup().get();
        // The reason and its fix are the pass_error pair of strings.
        assertEquals(resolve.getString(R.string.pass_error), ((TextView) resolve.findViewById(R.id.activity_fail_reason)).getText().toString());
        assertEquals(resolve.getString(R.string.pass_error_solve), ((TextView) resolve.findViewById(R.id.activity_fail_resolve)).getText().toString());

        click(resolve, R.id.btn_reconnect_ap);
        // Reconnecting before the box is ticked starts nothing.
        assertNull(next(resolve));
        click(resolve, R.id.layout_checkbox);
        click(resolve, R.id.btn_reconnect_ap);
        // Once the box is ticked, the same button goes straight to the robot QR scanner, skipping
        // the guide.
        assertEquals(ScanRBTQrCodeActivity.class.getName(), next(resolve));
    }
}
