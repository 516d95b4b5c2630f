/*
 * Robolectric tests of the scan-to-bind screen for the small robot, from the tap on scan to the
 * scanner's reply. The scan helper builds a fresh test Family, optionally grants the camera, opens
 * the screen with robot_type ZN322311, taps scan and returns whatever activity that started. The
 * scanned helper then hands a chosen text back as if the scanner had read it. The tests cover a
 * valid code binding the robot, a code without the expected parts being refused, a family without
 * a baby being sent to add one with the scanned serial, and a denied camera.
 */
package com.raltazo.robot.ui.bind;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.zxing.client.android.Intents;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindTipsActivityTest {
    Family family;
    BindTipsActivity activity;

    @After
    public void tearDown() {
        family.server.stop();
    }

    /** Opens the scan-to-bind screen for the small robot and taps scan. */
    Intent scan(boolean withBaby, boolean cameraAllowed) {
        // The family is made here rather than in a @Before method because the tests differ in
        // whether it has a baby; tearDown therefore relies on scan having been called.
        family = new Family(withBaby);
        if (cameraAllowed) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindTipsActivity.class).putExtra("robot_type", "ZN322311");
        activity = Robolectric.buildActivity(BindTipsActivity.class, intent).setup().get();
        Clicks.tap(activity.btn_scan);
        return shadowOf(activity).getNextStartedActivity();
    }

    void scanned(Intent scanner, String contents) {
        // Delivers the text under the ZXing Intents.Scan.RESULT key with RESULT_OK, in the form a
        // finished scan returns it.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    @Test
    public void theScannedCodeBindsTheRobot() {
        Intent scanner = scan(true, true);
        assertEquals(ScanQrCodeActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanned text has three parts separated by '#': a link, the one-time code for the
        // small robot and that robot's serial.
        scanned(scanner, "https://app.example/download#" + family.server.ottCode(Family.SMALL) + "#" + Family.SMALL);
        Backend.idleUntil(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("ZN322311", RobotSettings.getRobotType());
        assertTrue(family.refresh().isHasSmallBind());
    }

    @Test
    public void aCodeOfAnotherKindIsRefused() {
        scanned(scan(true, true), "https://app.example/download");
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutABabyTheParentAddsOneFirst() {
        scanned(scan(false, true), "https://app.example/download#" + family.server.ottCode(Family.SMALL) + "#" + Family.SMALL);
        Backend.idleUntil(activity::isFinishing);
        Intent addBaby = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBabyActivity.class.getName(), addBaby.getComponent().getClassName());
        assertEquals(Family.SMALL, ((QrCode) addBaby.getSerializableExtra("qrcode")).getSerial_no());
    }

    @Test
    public void withoutTheCameraThereIsNoScan() {
        scan(true, false);
        // Without the grant, RxPermissions asks through a fragment it adds under this tag, and
        // calling the fragment's result callback stands for the user refusing the camera.
        android.app.Fragment asking = activity.getFragmentManager().findFragmentByTag("RxPermissions");
        asking.onRequestPermissionsResult(42, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("你拒绝了该权限，请到手机设置中打开", ShadowToast.getTextOfLatestToast());
    }
}
