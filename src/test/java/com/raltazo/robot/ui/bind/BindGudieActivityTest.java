/*
 * Robolectric test that walks the bind guide screen through its countdown and checks that the
 * screen then passes the robot type on to the scan-to-bind screen. The robot type is set before
 * the activity starts. A tap while the button reads 10S must start nothing. The countdown task is
 * then run by hand instead of on a timer, and the second tap is expected to open BindTipsActivity
 * and finish the guide.
 */
package com.raltazo.robot.ui.bind;

import android.content.Intent;
import android.view.View;

import com.raltazo.intell.commonlib.utils.AppContext;
import com.raltazo.robot.config.RobotSettings;

import org.junit.Test;
import testsupport.Clicks;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BindGudieActivityTest {

    @Test
    public void afterTheCountdownTheGuideLeadsToBinding() {
        AppContext.init(RuntimeEnvironment.getApplication());
        RobotSettings.setRobotType("ZN322321");
        BindGudieActivity activity = Robolectric.setupActivity(BindGudieActivity.class);
        assertEquals("10S", activity.btn_scan.getText().toString());
        Clicks.tap(activity.btn_scan);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Eleven runs, one more than the 10 seconds on the label, are expected to bring the
        // countdown to its end.
        for (int i = 0; i < 11; i++) {
            new CountdownTask(activity).run();
        }
        // Lets anything the task posted to the main thread run before the button and the tips are
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(activity.btn_scan.isEnabled());
        assertEquals(View.VISIBLE, activity.bindTipsTx.getVisibility());
        Clicks.tap(activity.btn_scan);
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindTipsActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("ZN322321", bind.getStringExtra("robot_type"));
        assertTrue(activity.isFinishing());
    }
}
