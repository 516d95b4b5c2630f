/*
 * Signs a new phone number up through the register screen against a fresh backend. sendCode asks
 * for an SMS code and waits until the server holds it, and fill needs that code for a valid
 * submission. The tests cover the path into the main screen, a code the server rejects and the
 * local rules that enable the register button.
 */
package com.raltazo.robot.ui.register;

import android.widget.EditText;

import com.raltazo.robot.MainActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    static final String MOBILE = "13800000004";

    RobotCloudServer server;
    ActivityController<RegisterActivity> register;
    RegisterActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        register = Robolectric.buildActivity(RegisterActivity.class).setup();
        // The activity is kept directly because every step reads the same instance.
        activity = register.get();
    }

    @After
    public void tearDown() {
        register.destroy();
        server.stop();
    }

    private void fill(String phone, String code, String password) {
        ((EditText) activity.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) activity.findViewById(R.id.code_et)).setText(code);
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
    }

    private void sendCode() {
        ((EditText) activity.findViewById(R.id.phone_et)).setText(MOBILE);
        // The send-code view is reached through an accessor rather than by id.
        activity.getSendSmsTextView().performClick();
        Backend.idleUntil(() -> server.smsCode(MOBILE) != null);
    }

    @Test
    public void registerWithTheSmsCodeLogsIn() {
        sendCode();
        // The send label turning into a countdown that ends in the resend text shows the screen
        // has handled the code request.
        Backend.idleUntil(() -> activity.getSendSmsTextView().getText().toString().endsWith("S后重发"));
        fill(MOBILE, server.smsCode(MOBILE), "secret4");
        activity.getRegisterButton().performClick();

        Backend.idleUntil(() -> activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MOBILE, AccountStore.getPhone());
        // Registration stores both phone and password in AccountStore.
        assertEquals("secret4", AccountStore.getPassword());
    }

    @Test
    public void wrongCodeShowsTheErrorAndStays() {
        sendCode();
        // Chooses a six-digit code that cannot equal the real one.
        String wrong = server.smsCode(MOBILE).equals("000000") ? "111111" : "000000";
        fill(MOBILE, wrong, "secret4");
        activity.getRegisterButton().performClick();

        Backend.idleUntil(() -> "invalid_code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(AccountStore.isLoggedIn());
    }

    @Test
    public void registerNeedsElevenDigitPhoneSixDigitCodeAndPassword() {
        // No code is sent here; the button's state follows only the fields. A five-digit code, an
        // empty password or a ten-digit phone each keep it off; 11 digits, 6 digits and a password
        // turn it on.
        fill(MOBILE, "12345", "secret4");
        assertFalse(activity.getRegisterButton().isEnabled());
        fill(MOBILE, "123456", "");
        assertFalse(activity.getRegisterButton().isEnabled());
        fill("1380000000", "123456", "secret4");
        assertFalse(activity.getRegisterButton().isEnabled());
        fill(MOBILE, "123456", "secret4");
        assertTrue(activity.getRegisterButton().isEnabled());
    }
}
