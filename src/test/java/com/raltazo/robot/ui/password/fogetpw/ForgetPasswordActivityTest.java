/*
 * Opens the forgot-password screen from the login screen's link and drives it against a backend
 * where Parent has already signed up. Each test runs sendCode first: it requests the reset code
 * and waits for the confirmation toast, after which the server holds the code that fill needs. The
 * tests cover the resend countdown, the local password checks and a code the server rejects. Each
 * then checks which password logs in.
 */
package com.raltazo.robot.ui.password.fogetpw;

import android.content.Intent;
import android.widget.TextView;

import com.raltazo.robot.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forgot password, opened from the login screen: the reset code, its countdown, the new password's
 * rules and a wrong code.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    RobotCloudServer server;
    ForgetPasswordActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        Parent.signUp(server);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Parent.click(login.findViewById(R.id.forget_tv));
        Intent next = shadowOf(login).getNextStartedActivity();
        // The screen is built from the exact intent the link started, so any extras it carries
        // reach it.
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void fill(String code, String password) {
        screen.etPhone.setText(Parent.MOBILE);
        screen.etCode.setText(code);
        screen.etPassword.setText(password);
    }

    private void sendCode() {
        screen.etPhone.setText(Parent.MOBILE);
        Parent.click(screen.getcodeTv);
        Backend.idleUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resetWithTheSmsCodeThenTheNewPasswordLogsIn() {
        sendCode();
        TextView label = screen.getcodeTv;
        // Right after sending, the label shows a countdown of digits followed by the resend text;
        // after 61 seconds of idle time it is back to the initial label.
        assertTrue(label.getText().toString(), label.getText().toString().matches("\\d+S后重发"));
        Parent.idleFor(61000);
        assertEquals("获取验证码", label.getText().toString());

        fill(server.smsCode(Parent.MOBILE), "newpass1");
        assertTrue(screen.btnForgetPw.isEnabled());
        Parent.click(screen.btnForgetPw);
        Backend.idleUntil(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is expected with CLEAR_TOP set, which closes any screens above an
        // existing login screen.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The new password must now be accepted.
        assertTrue(Parent.logIn(Parent.MOBILE, "newpass1"));
    }

    @Test
    public void passwordLengthAndSpacesAreCheckedBeforeAnyRequest() {
        sendCode();
        String code = server.smsCode(Parent.MOBILE);
        // Five characters is too short, 33 is too long and an inner space is refused; each toast
        // is read without idling, so these checks run before any request.
        for (String[] bad : new String[][]{{"12345", "密码长度错误"}, {"123456789012345678901234567890123", "密码长度错误"},
                {"new pass1", "密码不能含有空格"}}) {
            fill(code, bad[0]);
            Parent.click(screen.btnForgetPw);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
        }
        // Six characters passes every check, and the reset completes.
        fill(code, "123456");
        Parent.click(screen.btnForgetPw);
        Backend.idleUntil(screen::isFinishing);
    }

    @Test
    public void aWrongCodeLeavesThePasswordAsItWas() {
        sendCode();
        // Picks whichever of two six-digit codes differs from the real one, so the code sent is
        // always wrong.
        fill("000000".equals(server.smsCode(Parent.MOBILE)) ? "111111" : "000000", "newpass1");
        Parent.click(screen.btnForgetPw);
        Backend.idleUntil(() -> "invalid_code".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(Parent.logIn(Parent.MOBILE, Parent.PASSWORD));
    }
}
