/*
 * Tests the nickname editor reached from the account screen. setUp opens it with the current name
 * filled in (the mobile number) and checks that save starts disabled. Valid names are saved on the
 * backend, read back through RobotServiceImpl, and shown on the still-open account screen. The
 * name rules are checked by toasts: 11 characters or any space or comma is refused, while 10
 * characters is accepted.
 */
package com.raltazo.robot.ui.acount.name;

import android.widget.TextView;

import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.ui.acount.MyAccountActivity;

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
import static org.junit.Assert.assertTrue;

/**
 * The nickname, edited from the account screen: saved on the backend and shown back there, and
 * the name rules.
 */
@RunWith(RobolectricTestRunner.class)
public class VertifyAccountNameActivityTest {

    RobotCloudServer server;
    MyAccountActivity account;
    VertifyAccountNameActivity screen;

    @Before
    public void setUp() {
        server = Backend.start();
        Parent.signUpAndLogIn(server);
        account = Parent.openAccount();
        // Opens the editor from the nickname row, and Parent.next picks up the activity the
        // account screen started.
        Parent.click(account.findViewById(R.id.ll_nickname));
        screen = Parent.next(account, VertifyAccountNameActivity.class);
        assertEquals(Parent.MOBILE, screen.etName.getText().toString());
        // Save stays off while the text is unchanged.
        assertFalse(screen.tvRight.isEnabled());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newNameIsSavedAndShownOnTheAccountScreen() {
        screen.etName.setText("豆豆妈妈");
        Parent.click(screen.tvRight);
        // Saving calls the backend, so the test waits until the editor finishes itself before
        // reading the account screen.
        Backend.idleUntil(screen::isFinishing);
        assertEquals("豆豆妈妈", ((TextView) account.findViewById(R.id.tv_nickname)).getText().toString());
        Backend.Result<UserInfo> user = new Backend.Result<>();
        // Backend.Result collects the callback's answer, and get() yields the user as the backend
        // now stores it.
        RobotServiceImpl.getInstance().getUserInfo("", user);
        assertEquals("豆豆妈妈", user.get().getScreen_name());
    }

    @Test
    public void tooLongOrPunctuatedNamesAreRefused() {
        // Each pair is an input and the toast it must raise. Eleven Latin letters exceed the
        // limit, and a space or a comma is refused as punctuation.
        for (String[] bad : new String[][]{{"abcdefghijk", "输入字数超过限制"}, {"豆豆 妈妈", "用户昵称不能包含标点或空格"},
                {"豆豆,妈妈", "用户昵称不能包含标点或空格"}}) {
            screen.etName.setText(bad[0]);
            // Any edit enables save, so refusal comes from the click's checks, not from a disabled
            // button.
            assertTrue(screen.tvRight.isEnabled());
            Parent.click(screen.tvRight);
            assertEquals(bad[1], ShadowToast.getTextOfLatestToast());
            // A refused name keeps the editor open.
            assertFalse(screen.isFinishing());
        }
        // Ten letters is the longest accepted length; the editor finishing proves the save went
        // through.
        screen.etName.setText("abcdefghij");
        Parent.click(screen.tvRight);
        Backend.idleUntil(screen::isFinishing);
    }
}
