/*
 * Tests the account screen against a local backend started for each test, with a parent already
 * signed up and logged in. One test checks the phone and nickname fields. The other follows logout
 * from the exit row through the confirmation dialog. It then expects AccountStore to report logged
 * out and LoginActivity to be the next activity started.
 */
package com.raltazo.robot.ui.acount;

import android.app.Dialog;
import android.content.Intent;

import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account screen, opened from the main screen: the logged-in user, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActivityTest {

    /**
     * Started in setUp and stopped in tearDown, so every test talks to its own server.
     */
    RobotCloudServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // Signs up and logs in before each test, so the account screen has a user to show.
        Parent.signUpAndLogIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheLoggedInUser() {
        MyAccountActivity account = Parent.openAccount();
        assertEquals(Parent.MOBILE, account.tvPhone.getText().toString());
        // The nickname is expected to equal the mobile number, since the test never sets one.
        assertEquals(Parent.MOBILE, account.tvNickname.getText().toString());
    }

    @Test
    public void logOutClearsTheAccountAndOpensLogin() {
        MyAccountActivity account = Parent.openAccount();
        Parent.click(account.llExitLogin);
        // Tapping the exit row only opens a confirmation dialog; nothing is cleared until its
        // button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Parent.click(dialog.findViewById(R.id.dialog_exit_login_btn));
        assertFalse(dialog.isShowing());
        // Confirming must both dismiss the dialog and clear the stored login before LoginActivity
        // starts.
        assertFalse(AccountStore.isLoggedIn());
        Intent next = shadowOf(account).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
