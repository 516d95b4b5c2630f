/*
 * Checks how the second-generation loading screen ends. When a NetConnectedEvent is posted on the
 * default EventBus, the loading screen finishes and opens the success screen. The success screen's
 * button then picks binding or home by robot type and by how often it has been shown. When no such
 * event arrives, a fail view appears after ten seconds, and the loading screen gives up for the
 * failure screen soon after. Each success screen is built fresh, so the change between the first
 * and second visit has to come from state that lasts beyond a single activity.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.MainActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.NetConnectedEvent;
import com.raltazo.robot.ui.bind.BindGudieActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.configwifi.smallv2.fail.ConnectFailActivity;

import java.time.Duration;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.PhoneWifi;

@RunWith(RobolectricTestRunner.class)
public class RbtConnectingLoadingActivityTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts as the same user and robot model, so the binding path below applies to
        // it.
        PhoneWifi.user("ZN322321");
    }

    private static String nextAfterSuccess() {
        // A success screen is built with no extras, so the next screen is chosen only from stored
        // settings.
        ConnectSuccessActivity success = Robolectric.buildActivity(ConnectSuccessActivity.class).setup().get();
        success.findViewById(R.id.btn_connect_success).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(success.isFinishing());
        return shadowOf(success).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void robotOnlineLeadsToSuccessThenBindingOrHome() {
        RbtConnectingLoadingActivity loading = Robolectric.buildActivity(RbtConnectingLoadingActivity.class).setup().get();
        // The event is delivered at once on posting, so the loading screen has already finished
        // when the next line checks it.
        EventBus.getDefault().post(new NetConnectedEvent());
        assertTrue(loading.isFinishing());
        assertEquals(ConnectSuccessActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());

        // an unbound home robot: the bind guide the first time, the bind tips after
        assertEquals(BindGudieActivity.class.getName(), nextAfterSuccess());
        // The same button on a second, fresh success screen now leads to the bind tips rather than
        // the guide.
        assertEquals(BindTipsActivity.class.getName(), nextAfterSuccess());
        // Changing the stored robot type to this model skips binding altogether and leads home.
        RobotSettings.setRobotType("ZN22101");
        assertEquals(MainActivity.class.getName(), nextAfterSuccess());
    }

    @Test
    public void noWordFromTheRobotForThirtySecondsIsAFailure() {
        Activity loading = Robolectric.buildActivity(RbtConnectingLoadingActivity.class).setup().get();
        View fail = loading.findViewById(R.id.volume_fail);
        // The fail view stays invisible rather than gone, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, fail.getVisibility());
        // 10.1 seconds with no event is enough for the fail view to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10100));
        assertEquals(View.VISIBLE, fail.getVisibility());
        // Another 20 seconds, 30.1 in total, is enough for the screen to finish and open the
        // failure screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(loading.isFinishing());
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(ConnectFailActivity.class.getName(), next.getComponent().getClassName());
    }
}
