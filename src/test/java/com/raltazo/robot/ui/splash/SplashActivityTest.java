/*
 * Follows the app's start under Robolectric, with a test backend started before each test. On a
 * first launch, tapping the ad text on the splash leads to the protocol screen with isFirstLaunch
 * set. Agreeing stores key_protocal_agress and moves on to the new-user router, while refusing
 * only finishes. With the protocol accepted and an account saved, the splash loads its ad list
 * from the backend, shows the ad after a delay, and then opens the main screen. tearDown destroys
 * the activities a test built before it stops the server.
 */
package com.raltazo.robot.ui.splash;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.ui.protocol.ProtocolActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, its ad and countdown, the protocol on first launch, then login or the main
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    RobotCloudServer server;
    ActivityController<SplashActivity> splash;
    /**
     * Only the protocol tests build this controller, so it stays null in the others. splash is
     * assigned in every test.
     */
    ActivityController<ProtocolActivity> protocol;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    @After
    public void tearDown() {
        // The null check is needed only for protocol; splash needs none because every test builds
        // it.
        if (protocol != null) {
            protocol.destroy();
        }
        splash.destroy();
        server.stop();
    }

    @Test
    public void firstLaunchShowsProtocolAndAcceptingLeadsOn() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Clicking the ad text skips the wait. The main looper is idled so that any posted work
        // runs before the started intent is read.
        splash.get().findViewById(R.id.adTx).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("isFirstLaunch", false));

        protocol = Robolectric.buildActivity(ProtocolActivity.class, started).setup();
        protocol.get().findViewById(R.id.agree_btn).performClick();
        // The preference is read right after the click with no idling, so the agree press must
        // write it at once.
        assertTrue((Boolean) PreferenceUtils.get("key_protocal_agress", false));
        assertEquals(NewUserRouterActivity.class.getName(),
                shadowOf(protocol.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(protocol.get().isFinishing());
    }

    @Test
    public void refusingTheProtocolKeepsItForTheNextStart() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().findViewById(R.id.adTx).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The protocol screen is built from the intent the splash started, so it receives the
        // isFirstLaunch extra.
        protocol = Robolectric.buildActivity(ProtocolActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();

        protocol.get().findViewById(R.id.disagree_btn).performClick();

        assertTrue(protocol.get().isFinishing());
        // Refusing finishes the screen without starting anything, and the preference stays false.
        assertNull(shadowOf(protocol.get()).getNextStartedActivity());
        assertFalse((Boolean) PreferenceUtils.get("key_protocal_agress", false));
    }

    @Test
    public void loggedInStartShowsTheAdThenLandsOnMainScreen() throws InterruptedException {
        // Both conditions of the logged-in path are set before the splash is built: the protocol
        // is accepted and credentials are saved.
        PreferenceUtils.put("key_protocal_agress", true);
        AccountStore.save("13800000002", "secret2");
        splash = Robolectric.buildActivity(SplashActivity.class).setup();

        // The ad list arrives from the backend; 1.5 s later the ad shows with a 3 s countdown.
        Backend.idleUntil(() -> splash.get().mAdSplashList != null);
        // After exactly 1500 ms of looper time the ad must be visible and nothing started yet. The
        // countdown is then left to idleUntil, which runs until the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.adRl).getVisibility());
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // The started intent is read only once the splash is finishing, since the main screen is
        // started at the end of the countdown.
        Backend.idleUntil(() -> splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
