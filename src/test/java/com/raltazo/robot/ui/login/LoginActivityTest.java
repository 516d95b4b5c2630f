/*
 * Logs a parent in through the login screen against a local backend. setUp creates the account the
 * way the app does: it asks for an SMS code, reads it back from the server and registers with it.
 * Only then is the screen built. The tests type credentials, then check the stored account state
 * and which screen follows.
 */
package com.raltazo.robot.ui.login;

import android.content.Intent;
import android.widget.EditText;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.common.AccountStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Backend.Result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    static final String MOBILE = "13800000003";
    static final String PASSWORD = "secret3";

    RobotCloudServer server;
    ActivityController<LoginActivity> login;

    @Before
    public void setUp() {
        server = Backend.start();
        // The server records the code it would text, so the test polls it instead of reading a
        // message.
        RobotServiceImpl.getInstance().sendAuthCode(MOBILE, new Result<SendAuthCode>());
        Backend.idleUntil(() -> server.smsCode(MOBILE) != null);
        Result<Void> created = new Result<>();
        RobotServiceImpl.getInstance().createAccount(MOBILE, PASSWORD, server.smsCode(MOBILE), created);
        // The account must exist before any login is tried, so setup reads the creation result
        // here.
        created.get();
        login = Robolectric.buildActivity(LoginActivity.class).setup();
    }

    @After
    public void tearDown() {
        login.destroy();
        server.stop();
    }

    private void logIn(String password) {
        ((EditText) login.get().findViewById(R.id.phone_et)).setText(MOBILE);
        ((EditText) login.get().findViewById(R.id.password_et)).setText(password);
        login.get().findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginKeepsTheAccountAndOpensMainScreen() {
        logIn(PASSWORD);

        // A successful login finishes the login screen, which is the signal to stop waiting.
        Backend.idleUntil(() -> login.get().isFinishing());
        Intent started = shadowOf(login.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(AccountStore.isLoggedIn());
        assertEquals(MOBILE, AccountStore.getPhone());
        // Besides the account, a login stores a token in preferences under token_robot.
        assertNotEquals("", PreferenceUtils.get("token_robot", ""));
    }

    @Test
    public void wrongPasswordShowsTheError() {
        logIn("wrong");

        // The toast carries the backend's error code as its text; the screen must stay open, with
        // nothing started and no account kept.
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid_credentials", ShadowToast.getTextOfLatestToast());
        assertFalse(login.get().isFinishing());
        assertNull(shadowOf(login.get()).getNextStartedActivity());
        assertFalse(AccountStore.isLoggedIn());
    }
}
