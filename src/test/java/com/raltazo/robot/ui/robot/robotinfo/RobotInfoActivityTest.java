/*
 * Drives the robot info screen under Robolectric against a test backend. setUp binds the small
 * robot to a new family, refreshes it, and opens the screen with robot_type ZN322311. Each test
 * presses the unbind row and confirms in the dialog. It then runs the looper until the screen
 * finishes or a toast appears, and checks the toast text and the backend's robot list. The
 * family's server is stopped after each test.
 */
package com.raltazo.robot.ui.robot.robotinfo;

import android.app.Dialog;
import android.content.Intent;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.TResponse;
import com.raltazo.robot.product.ProductInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RobotInfoActivityTest {
    Family family;
    RobotInfoActivity activity;

    @Before
    public void setUp() {
        // Binding and refreshing happen before the activity is built, so the screen opens with the
        // bound robot already in place.
        family = new Family(true).bind(Family.SMALL, "ZN322311");
        family.refresh();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobotInfoActivity.class).putExtra("robot_type", "ZN322311");
        activity = Robolectric.buildActivity(RobotInfoActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    /**
     * Used by all three tests. It taps the unbind row, presses the confirm button on the dialog
     * ShadowDialog saw last, and asserts that the dialog closed. The tap must open that dialog;
     * otherwise getLatestDialog returns an older dialog or null.
     */
    void confirmUnbind() {
        Clicks.tap(activity.findViewById(R.id.ll_unbuind));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_unbind_btn).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void showsTheRobotAndUnbindRemovesIt() {
        assertEquals(Family.SMALL, activity.tvIdnumber.getText().toString());
        assertEquals(ProductInfo.PRO_NAME, activity.deviceNameTv.getText().toString());
        confirmUnbind();
        // Success shows as the activity finishing. idleUntil runs the looper until that holds, and
        // only then are the toast and the backend list checked.
        Backend.idleUntil(activity::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(family.refresh().getBabyInfo().getRobots().getData().isEmpty());
    }

    @Test
    public void aFailedUnbindShowsTheReasonAndStays() {
        Backend.Result<TResponse> gone = new Backend.Result<>();
        // The robot is first unbound straight through the API, and gone.get() waits for that call
        // to return. The screen's own unbind therefore meets a robot the backend no longer has.
        RobotServiceImpl.getInstance().unbindRobot(family.babyGuid, Family.SMALL, gone);
        gone.get();
        confirmUnbind();
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The failure toast carries the server's error code as its text, and the screen stays
        // open.
        assertEquals("robot_not_found", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRobotBoundWhileTheScreenWasOpenUnbindsOnTheSecondTry() {
        // A new screen for ZN322321 is opened before the HOME robot is bound to the backend. Its
        // first unbind gives the failure toast at once, with no idling; the second attempt
        // succeeds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobotInfoActivity.class).putExtra("robot_type", "ZN322321");
        activity = Robolectric.buildActivity(RobotInfoActivity.class, intent).setup().get();
        family.bind(Family.HOME, "ZN322321").refresh();
        confirmUnbind();
        assertEquals("解绑失败", ShadowToast.getTextOfLatestToast());
        confirmUnbind();
        Backend.idleUntil(activity::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }
}
