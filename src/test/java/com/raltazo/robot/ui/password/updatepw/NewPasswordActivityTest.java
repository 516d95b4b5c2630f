/*
 * Changes the password from the account screen against a backend where Parent has signed up and
 * logged in. setUp walks from the account screen to the verify screen. verified then confirms the
 * current password and returns the new-password screen, so it must run before a new password is
 * typed. The tests cover the success path, a wrong current password and the rules for the new one.
 */
package com.raltazo.robot.ui.password.updatepw;

import android.content.Intent;

import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.ui.acount.MyAccountActivity;
import com.raltazo.robot.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Changing the password from the account screen: the current one is verified, the new one follows
 * the rules, and then the parent logs in again with it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPasswordActivityTest {

    RobotCloudServer server;
    VerifyPasswordActivity verify;

    @Before
    public void setUp() {
        server = Backend.start();
        Parent.signUpAndLogIn(server);
        MyAccountActivity account = Parent.openAccount();
        Parent.click(account.findViewById(R.id.ll_update_pw));
        verify = Parent.next(account, VerifyPasswordActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private NewPasswordActivity verified() {
        verify.etPassword.setText(Parent.PASSWORD);
        Parent.click(verify.rightTv);
        // Each click is followed by a short idle so the next screen or toast has appeared before
        // it is read.
        Parent.idleFor(300);
        return Parent.next(verify, NewPasswordActivity.class);
    }

    @Test
    public void newPasswordIsSetThenLogsIn() {
        NewPasswordActivity screen = verified();
        screen.etPassword.setText("newpass1");
        Parent.click(screen.rightTv);
        Parent.idleFor(300);
        Backend.idleUntil(() -> "修改成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // Success logs the parent out and sends them to the login screen; afterwards only the new
        // password is accepted.
        assertFalse(AccountStore.isLoggedIn());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Parent.logIn(Parent.MOBILE, Parent.PASSWORD));
        assertTrue(Parent.logIn(Parent.MOBILE, "newpass1"));
    }

    @Test
    public void aWrongCurrentPasswordGoesNoFurther() {
        // A password other than the signed-up one must be refused with a toast and no next screen.
        verify.etPassword.setText("secret2");
        Parent.click(verify.rightTv);
        Parent.idleFor(300);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void newPasswordRules() {
        NewPasswordActivity screen = verified();
        // Besides length and spaces, reusing the current password is refused; the old password
        // still logging in afterwards shows none of these attempts changed it.
        for (String[] bad : new String[][]{{"12345", "密码长度错误"}, {"123456789012345678901234567890123", "密码长度错误"},
                {"new pass1", "密码不能含有空格"}, {Parent.PASSWORD, "与原密码不能相同"}}) {
            screen.etPassword.setText(bad[0]);
            Parent.click(screen.rightTv);
            Parent.idleFor(300);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
        }
        assertTrue(Parent.logIn(Parent.MOBILE, Parent.PASSWORD));
    }
}
