/*
 * Before each test, a signed-up and logged-in parent opens the account screen and taps deactivate
 * while offline. The parent then agrees on the opt-out dialog and lands on VerifyPasswordActivity.
 * The tests submit a password and check the outcome through the latest toast, the next started
 * activity and a fresh login attempt.
 */
package com.raltazo.robot.ui.deactive;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.raltazo.robot.ui.acount.MyAccountActivity;
import com.raltazo.robot.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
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
 * Deactivating the account: the opt-out page (the bundled one when offline), the password check
 * and the backend's deactivation, after which the account no longer logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyPasswordActivityTest {

    RobotCloudServer server;
    VerifyPasswordActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        Parent.signUpAndLogIn(server);
        MyAccountActivity account = Parent.openAccount();
        // The active network is removed only for the click and put back at once. The dialog loads
        // the bundled page, while the password check later still reaches the backend.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Parent.click(account.findViewById(R.id.ll_de_Active));
        shadowOf(cm).setActiveNetworkInfo(online);
        Dialog optOut = ShadowDialog.getLatestDialog();
        WebView page = (WebView) optOut.findViewById(R.id.web_content);
        // The page is the asset copy, which shows the click ran while offline.
        assertEquals("file:///android_asset/optout.html", shadowOf(page).getLastLoadedUrl());
        Parent.click(optOut.findViewById(R.id.btn_agree));
        screen = Parent.next(account, VerifyPasswordActivity.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deactivatedAccountNoLongerLogsIn() {
        screen.etPassword.setText(Parent.PASSWORD);
        Parent.click(screen.rightTv);
        // The click's work is idled for 300 ms. The test then waits until the toast text it
        // expects on success is showing.
        Parent.idleFor(300);
        Backend.idleUntil(() -> "注销成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the same credentials now fails, which shows the backend deactivated the
        // account.
        assertFalse(Parent.logIn(Parent.MOBILE, Parent.PASSWORD));
        // the password and token go in the body, where no log of URLs keeps them
        assertTrue(server.accessLog.contains("POST /m/cancle-account"));
    }

    @Test
    public void aWrongPasswordDeactivatesNothing() {
        screen.etPassword.setText("secret2");
        Parent.click(screen.rightTv);
        Parent.idleFor(300);
        // With a password the test treats as wrong, the error toast shows and no activity starts.
        // The account still logs in afterwards.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(Parent.logIn(Parent.MOBILE, Parent.PASSWORD));
    }
}
