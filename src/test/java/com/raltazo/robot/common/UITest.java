/*
 * Checks how screens send the user back to login, against the local test backend. A LoginEvent on
 * the EventBus clears the saved account and token and starts LoginActivity as a fresh task. A
 * screen with no user info, or a service call with no token yet, starts LoginActivity too.
 */
package com.raltazo.robot.common;

import android.content.Intent;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.auth.RobotServiceFactory;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.ui.about.AboutActivity;
import com.raltazo.robot.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.RobotCloudServer;
import de.greenrobot.event.EventBus;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UITest {
    RobotCloudServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutClearsTheAccountAndReturnsToLogin() {
        // An account and a token are stored first, so the test can see both cleared.
        AccountStore.save("13800000006", "secret6");
        PreferenceUtils.put("token_robot", "t");
        ActivityController<AboutActivity> main = Robolectric.buildActivity(AboutActivity.class).setup();

        EventBus.getDefault().post(new LoginEvent());

        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // assertEquals checks the flags exactly: a new task with the old one cleared, and no other
        // flag set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertFalse(AccountStore.isLoggedIn());
        assertEquals("", PreferenceUtils.get("token_robot", ""));
        main.destroy();
    }

    @Test
    public void missingUserInfoAsksForLogin() {
        ActivityController<AboutActivity> main = Robolectric.buildActivity(AboutActivity.class).setup();

        // No account was saved in this test, so there is no user info to return.
        assertNull(main.get().getUserInfo());

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.destroy();
    }

    @Test
    public void aCallWithNoTokenYetAsksForLogin() {
        ActivityController<AboutActivity> main = Robolectric.buildActivity(AboutActivity.class).setup();

        // Merely getting the auth service, with no token stored, starts LoginActivity.
        RobotServiceFactory.getAuthService();

        assertEquals(LoginActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        main.destroy();
    }
}
