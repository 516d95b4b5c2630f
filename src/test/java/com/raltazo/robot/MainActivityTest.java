/*
 * Exercises the main screen against the local test backend with a signed-up, logged-in parent. The
 * tab bar swaps fragments in the container, and an ad intent opens its web page. A newer published
 * release is offered in a dialog whose positive button starts the download service. Each test
 * builds its own activity into main, which tearDown destroys before stopping the backend.
 */
package com.raltazo.robot;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioGroup;

import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.download.DownloadService;
import com.raltazo.robot.ui.devices.DeviceFragment;
import com.raltazo.robot.ui.discover.DiscoverFragment;
import com.raltazo.robot.ui.shopmall.ShopMallFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    RobotCloudServer server;
    ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        server = Backend.start();
        Parent.signUpAndLogIn(server);
        Parent.allowDeviceTab();
    }

    @After
    public void tearDown() {
        // Every test must assign main, or this line throws.
        main.destroy();
        server.stop();
    }

    @Test
    public void tabsSwitchTheContent() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DeviceFragment);

        ((RadioGroup) main.get().findViewById(R.id.main_tabs)).check(R.id.tab_shop);
        // Checking a tab only queues the fragment transaction; running the pending ones makes the
        // swap visible to findFragmentById.
        main.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShopMallFragment);

        ((RadioGroup) main.get().findViewById(R.id.main_tabs)).check(R.id.tab_discover);
        main.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DiscoverFragment);
    }

    @Test
    public void adFromTheSplashOpensItsPage() {
        Intent intent = new Intent("AdvertiseWebAction").putExtra("AdvertiseWebData", server.baseUrl() + "files/ads/splash.html");
        main = Robolectric.buildActivity(MainActivity.class, intent).setup();

        // Setup alone starts DefaultWebActivity, with the ad's URL passed on unchanged.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DefaultWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/ads/splash.html", started.getStringExtra(DefaultWebActivity.URL));
    }

    @Test
    public void aNewerReleaseIsOfferedAndItsDownloadStarted() {
        // The release is published before the activity is built. The offer comes from a backend
        // reply, so the test idles until an AlertDialog is the latest dialog.
        server.publishRelease("1.1");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Clicks.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Tapping the positive button starts DownloadService with the apk URL the backend serves.
        Intent service = shadowOf(main.get()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "files/app/robot.apk", service.getStringExtra(DownloadService.downloadUrl));
    }
}
