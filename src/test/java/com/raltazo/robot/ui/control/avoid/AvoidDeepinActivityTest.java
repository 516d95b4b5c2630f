/*
 * Tests the screen in both directions: what the robot sends back, and what the screen sends to the
 * robot. Setup binds a small robot on the test backend, opens the screen through ActivityLauncher
 * from a plain host activity, and expects the "201" request as the first message sent. Each test
 * then answers with reply(), which posts a robot message carrying the four settings and idles the
 * main looper. After that the test taps a control and reads the last message sent through
 * lastToRobot(). The LoadingDialog is dismissed after each test so that one test's dialog cannot
 * change another's isShowing checks.
 */
package com.raltazo.robot.ui.control.avoid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.common.ActivityLauncher;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.view.LoadingDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Clicks;
import testsupport.Family;
import testsupport.ImRobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "防沉迷" as the device menu opens it: the robot's sleep settings on screen, rest reminders and
 * their interval, and the one-tap lock with its countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class AvoidDeepinActivityTest {
    /**
     * The session id robot replies come from: the serial of the chosen robot with an "r" in front.
     */
    static final String ROBOT = "rRS3223110001";
    RobotCloudServer server;
    AvoidDeepinActivity activity;

    @Before
    public void setUp() throws Exception {
        ImRobot.start();
        server = new Family(true).choose(Family.SMALL, "ZN322311").server;
        Activity host = Robolectric.setupActivity(Activity.class);
        // The screen is opened the way the device menu does it, and the test builds the activity
        // from whatever intent the launcher started for the current model.
        ActivityLauncher.launchForModel(host, new Intent(host, AvoidDeepinActivity.class), RobotSettings.getRobotType());
        activity = Robolectric.buildActivity(AvoidDeepinActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Opening the screen must request the robot's settings with action "201" before any reply
        // arrives.
        assertEquals("201", lastToRobot().getString("action"));
    }

    @After
    public void tearDown() {
        LoadingDialog.dismiss();
        server.stop();
    }

    private static JSONObject lastToRobot() throws Exception {
        List<?> received = RobotEnd.received();
        // Each message sent to the robot has JSON content, and the newest one is the last in the
        // received list.
        return new JSONObject(RobotEnd.received().get(received.size() - 1).getContent());
    }

    private static void reply(String action, boolean alarm, int interval, boolean lock, int remain) {
        // The reply is JSON built from the four arguments: rest_interval in minutes, and
        // force_remain_time, the lock's remaining time, in seconds.
        RobotEnd.reply(ROBOT, "{\"action\":\"" + action + "\",\"content\":{\"settings\":{\"rest_interval_alarm\":" + alarm
                + ",\"rest_interval\":" + interval + ",\"force_hibernate\":" + lock + ",\"force_remain_time\":" + remain + "}}}");
        // The reply is handled on the main looper, so the screen reflects it only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void robotsSettingsFillTheScreen() {
        reply("201", true, 45, true, 600);
        assertTrue(activity.sleepTips.isChecked());
        // The interval from the reply is shown in minutes.
        assertEquals("每45分钟", activity.intevalTimeTv.getText().toString());
        assertTrue(activity.onShutBt.isChecked());
        // A remaining time of 600 seconds, ten minutes, shows as 09:59 at once, and 60 seconds
        // later as 08:59, so the display runs one second below the count in the reply.
        assertEquals("09:59后自动解除休眠", activity.timerTv.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("08:59后自动解除休眠", activity.timerTv.getText().toString());
    }

    @Test
    public void restReminderAndItsIntervalReachTheRobot() throws Exception {
        reply("201", false, 30, false, 0);
        Clicks.tap(activity.sleepTips);
        // Ticking the reminder sends action "203" with the whole settings object, so the interval
        // the robot reported (30) goes along unchanged.
        JSONObject settings = lastToRobot().getJSONObject("content").getJSONObject("settings");
        assertEquals("203", lastToRobot().getString("action"));
        assertTrue(settings.getBoolean("rest_interval_alarm"));
        assertEquals(30, settings.getInt("rest_interval"));

        Clicks.tap(activity.llTipsInteval);
        ListView times = (ListView) activity.sleepDialog.findViewById(R.id.listview);
        // Item 1 of the interval dialog is 20 minutes. It is sent to the robot, shown on screen
        // and saved under "robot_sleep_time", whose default is 30.
        times.performItemClick(null, 1, 1);
        assertEquals(20, lastToRobot().getJSONObject("content").getJSONObject("settings").getInt("rest_interval"));
        assertEquals("每20分钟", activity.intevalTimeTv.getText().toString());
        assertEquals(20, PreferenceUtils.get("robot_sleep_time", 30));
    }

    @Test
    public void lockStartsTheCountdownOnTheRobotsReply() throws Exception {
        reply("201", false, 30, false, 0);
        Clicks.tap(activity.onShutBt);
        JSONObject lock = lastToRobot();
        assertEquals("202", lock.getString("action"));
        assertTrue(lock.getJSONObject("content").getJSONObject("settings").getBoolean("force_hibernate"));
        // A lock always asks for 1800 seconds, and the loading dialog stays up until the robot
        // answers.
        assertEquals(1800, lock.getJSONObject("content").getJSONObject("settings").getInt("force_time"));
        assertTrue(LoadingDialog.isShowing());

        // The robot's "202" answer, with the lock on and 1800 seconds left, closes the dialog and
        // starts the countdown.
        reply("202", false, 30, true, 1800);
        assertFalse(LoadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(activity.onShutBt.isChecked());
        assertEquals(View.VISIBLE, activity.timerTv.getVisibility());
        // After 6 more seconds the display reads 29:53, that is 1793 seconds, which is again one
        // second below the time actually passed.
        assertEquals("29:53后自动解除休眠", activity.timerTv.getText().toString());
    }

    @Test
    public void unansweredLockIsUndone() {
        reply("201", false, 30, false, 0);
        Clicks.tap(activity.onShutBt);
        // With no answer, 6 seconds are enough for the screen to give up: the dialog closes, the
        // switch is turned back off and the timer is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(LoadingDialog.isShowing());
        assertFalse(activity.onShutBt.isChecked());
        assertEquals(View.GONE, activity.timerTv.getVisibility());
    }
}
