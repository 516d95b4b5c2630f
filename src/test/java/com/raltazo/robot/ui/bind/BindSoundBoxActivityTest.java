/*
 * Robolectric test of binding the sound box by typing a one-time code into the password entry. It
 * runs against a test Family whose server is created in setUp and stopped in tearDown for each
 * test. A code the server issued for the sound box must bind it, store the robot type and finish
 * the screen. A code that matches none of the four device kinds must show the server's error,
 * clear the entry and keep the screen open.
 */
package com.raltazo.robot.ui.bind;

import android.content.Intent;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.view.LoadingDialog;
import com.raltazo.robot.view.PasswordView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import testsupport.Backend;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindSoundBoxActivityTest {
    Family family;
    BindSoundBoxActivity activity;
    PasswordView code;

    @Before
    public void setUp() {
        family = new Family(true);
        // The robot type passed here is the one a successful bind is expected to store in
        // RobotSettings.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindSoundBoxActivity.class).putExtra("robot_type", "ZN322331");
        activity = Robolectric.buildActivity(BindSoundBoxActivity.class, intent).setup().get();
        code = (PasswordView) activity.findViewById(R.id.pwd_view);
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    @Test
    public void theSpokenCodeBindsTheSoundBox() {
        // No button is tapped: filling the password view is enough to send the code.
        code.setText(family.server.ottCode(Family.SOUND_BOX));
        Backend.idleUntil(activity::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertFalse(LoadingDialog.isShowing());
        assertEquals("ZN322331", RobotSettings.getRobotType());
        assertTrue(family.refresh().isHasSoundBoxBind());
    }

    @Test
    public void anUnknownCodeShowsTheErrorAndClearsTheEntry() {
        List<String> shown = Arrays.asList(family.server.ottCode(Family.SOUND_BOX), family.server.ottCode(Family.HOME),
                family.server.ottCode(Family.SMALL), family.server.ottCode(Family.LARGE));
        String unknown = "1000";
        // Counts up from 1000 until the value is no issued code; if 1000 and 1001 were both taken,
        // 1002 would be used.
        while (shown.contains(unknown)) {
            unknown = String.valueOf(Integer.parseInt(unknown) + 1);
        }
        code.setText(unknown);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("invalid_one_time_token", ShadowToast.getTextOfLatestToast());
        assertEquals("", code.getText().toString());
        assertFalse(activity.isFinishing());
    }
}
