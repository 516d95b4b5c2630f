/*
 * Renames the bound small robot from its info screen. setUp opens robot info for model ZN322311,
 * taps the device row and builds the rename screen from the intent that tap started. Both screens
 * stay alive, so a rename can be checked on the info screen and on the backend.
 */
package com.raltazo.robot.ui.robot.name;

import android.content.Intent;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.ui.robot.robotinfo.RobotInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VertifyRobotNameActivityTest {
    Family family;
    RobotInfoActivity info;
    VertifyRobotNameActivity activity;

    @Before
    public void setUp() {
        family = new Family(true).bind(Family.SMALL, "ZN322311");
        family.refresh();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobotInfoActivity.class).putExtra("robot_type", "ZN322311");
        info = Robolectric.buildActivity(RobotInfoActivity.class, intent).setup().get();
        Clicks.tap(info.findViewById(R.id.ll_device));
        activity = Robolectric.buildActivity(VertifyRobotNameActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    @Test
    public void renameShowsTheNewNameOnTheRobotScreen() {
        // Save is off while the name field is empty and turns on once text is typed.
        assertFalse(activity.tvRight.isEnabled());
        activity.etName.setText("小乐");
        assertTrue(activity.tvRight.isEnabled());
        Clicks.tap(activity.tvRight);
        Backend.idleUntil(activity::isFinishing);
        // The info screen shows the new name without being rebuilt, and the backend stores it as
        // the robot's nickname.
        assertEquals("小乐", ((TextView) info.findViewById(R.id.tv_device)).getText().toString());
        assertEquals("小乐", family.refresh().getRobotData("ZN322311").getNickname());
    }

    @Test
    public void tooLongOrPunctuatedNamesAreNotSent() {
        activity.etName.setText("一二三四五六七八九十一");
        // Calling the save handler directly runs the checks whatever the button's state. Eleven
        // characters exceed the limit and an inner space is refused; neither finishes the screen.
        activity.onSaveClick();
        assertEquals("输入字数超过限制", ShadowToast.getTextOfLatestToast());
        activity.etName.setText("小 乐");
        activity.onSaveClick();
        assertEquals("设备昵称不能包含标点或空格", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
