/*
 * Robolectric tests of binding the large robot by typing its one-time code and tapping bind. They
 * run against a test Family built inside each test and stopped in tearDown. One test checks that a
 * rejected code leaves the screen open and that the same screen can then bind with the real code.
 * The other checks that, without a baby, the parent is sent to add one, carrying the robot's
 * serial.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindLargeActivityTest {
    Family family;

    @After
    public void tearDown() {
        family.server.stop();
    }

    static void bind(BindLargeActivity activity, String code) {
        activity.etBind.setText(code);
        Clicks.tap(activity.btnBind);
    }

    @Test
    public void aWrongCodeShowsTheErrorAndTheScreensCodeBindsTheRobot() {
        family = new Family(true);
        BindLargeActivity activity = Robolectric.setupActivity(BindLargeActivity.class);
        bind(activity, "no-such-code");
        // A rejected code is only signalled by a toast, so the test waits for one to appear.
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid_one_time_token", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The same activity is reused, so the failed attempt must not have left it unable to bind.
        bind(activity, family.server.ottCode(Family.LARGE));
        Backend.idleUntil(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(family.refresh().isHasLargeBind());
    }

    @Test
    public void withoutABabyTheParentAddsOneFirst() {
        family = new Family(false);
        BindLargeActivity activity = Robolectric.setupActivity(BindLargeActivity.class);
        bind(activity, family.server.ottCode(Family.LARGE));
        Backend.idleUntil(activity::isFinishing);
        Intent addBaby = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddBabyActivity.class.getName(), addBaby.getComponent().getClassName());
        assertEquals(Family.LARGE, ((QrCode) addBaby.getSerializableExtra("qrcode")).getSerial_no());
    }
}
