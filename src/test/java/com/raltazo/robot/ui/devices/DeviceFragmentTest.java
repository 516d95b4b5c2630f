/*
 * Drives the device tab of the main screen under Robolectric, against a local test backend that a
 * Family sets up with a bound robot. Each test either calls open or builds its own Family before
 * touching the screen. tearDown stops that family's server, so family must be assigned in every
 * test. open waits for the IM login and empties the queue of started activities, so pick and
 * tapMenu then see only what the test itself triggers. The tests check the selected robot model,
 * the menu it shows, where menu items lead, the ad banner and the permission prompts.
 */
package com.raltazo.robot.ui.devices;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.auth.TokenUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.product.ProductInfo;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.control.avoid.AvoidDeepinActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import testsupport.Backend;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {
    Family family;
    MainActivity main;
    DeviceFragment device;

    @After
    public void tearDown() {
        family.server.stop();
    }

    /** The main screen opens on the device tab, which loads the user; a robot is bound meanwhile. */
    void open(String serialNo, String model) {
        family = new Family(true).bind(serialNo, model);
        // RobotEnd keeps the IM account in static state, so it is cleared first; otherwise the
        // wait below could pass on an earlier test's account.
        RobotEnd.reset();
        main = Robolectric.setupActivity(MainActivity.class);
        // The cast relies on the device tab being the fragment first placed in the container.
        device = (DeviceFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Polls until an IM account is set, which the first test ties to the refreshed user's
        // accid.
        Backend.idleUntil(() -> RobotEnd.getAccount() != null);
        // Drains every activity started during startup, such as the permission prompts, so later
        // getNextStartedActivity calls return only what the test starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the permission prompts
        }
    }

    void pick(int robot) {
        // Opens the robot list first; robot is a position in that list, e.g. 3 selects model
        // ZN22101 in pickingAnotherRobotSwapsTheMenu.
        device.getView().findViewById(R.id.robot_type_rl).performClick();
        device.mRobotListView.performItemClick(null, robot, robot);
    }

    Intent tapMenu(int position) {
        // Returns null when the item shows a dialog instead of starting an activity, as with an
        // unbound sound box.
        device.menuGv.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theUserLoadsTheParentLogsIntoImAndTheBoundModelsMenuShows() {
        open(Family.SOUND_BOX, "ZN322331");
        // The IM account must be the accid the backend returns for the refreshed user.
        assertEquals(family.refresh().getNim().getAccid(), RobotEnd.getAccount());
        assertEquals("ZN322331", RobotSettings.getRobotType());
        assertEquals(ProductInfo.CHILD_NAME, device.mRobotTv.getText().toString());
        assertEquals(MenuAdapter.getSoundBoxMenuList().size(), device.menuGv.getAdapter().getCount());
    }

    @Test
    public void aUserThatFailsToLoadIsToldWhy() {
        family = new Family(true);
        // Appending a character makes the stored token differ from the one the backend issued, so
        // loading the user fails and the backend's error code is expected as the toast text.
        PreferenceUtils.put("token_robot", TokenUtils.getToken() + "x");
        main = Robolectric.setupActivity(MainActivity.class);
        Backend.idleUntil(() -> "token_invalid".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aRobotBoundElsewhereShowsAsBoundOnceTheUserIsReloaded() {
        open(Family.SOUND_BOX, "ZN322331");
        // Binding on the backend alone changes nothing on screen; posting RefreshUserEvent makes
        // the fragment reload the user, after which row 3 turns bound while the selected model
        // stays the sound box one.
        family.bind(Family.LARGE, "ZN22101");
        EventBus.getDefault().post(new RefreshUserEvent());
        Backend.idleUntil(() -> device.mRobotList.get(3).hasBind);
        assertEquals("ZN322331", RobotSettings.getRobotType());
    }

    @Test
    public void pickingAnotherRobotSwapsTheMenu() {
        open(Family.SOUND_BOX, "ZN322331");
        pick(3);
        assertEquals("ZN22101", RobotSettings.getRobotType());
        assertEquals(ProductInfo.COMPANION_NAME, device.mRobotTv.getText().toString());
        assertEquals(MenuAdapter.getLargeMenuList().size(), device.menuGv.getAdapter().getCount());
        assertEquals(MenuAdapter.HELP_TALK, device.menuOptionList.get(0).id);
    }

    @Test
    public void theSmallRobotsMenuOpensTheAntiAddictionScreen() {
        open(Family.SMALL, "ZN322311");
        // Position 2 of the small robot's menu starts the anti-addiction screen.
        assertEquals(AvoidDeepinActivity.class.getName(), tapMenu(2).getComponent().getClassName());
    }

    @Test
    public void soundBoxMessagesWithoutABoundSoundBoxLeadToBindingIt() {
        open(Family.SMALL, "ZN322311");
        // Switches to the robot at position 0, whose model ZN322331 has no binding here, so its
        // messages item asks to bind instead of opening.
        pick(0);
        tapMenu(3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's follow-up runs through the main looper, so the looper is idled before the
        // started activity is read.
        shadowOf(main.getMainLooper()).idle();
        Intent bind = shadowOf(main).getNextStartedActivity();
        assertEquals(BindSoundBoxActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("ZN322331", bind.getStringExtra("robot_type"));
    }

    @Test
    public void tvHelpShowsItsWelcomeOnceThenItsGuide() {
        open(Family.HOME, "ZN322321");
        // Tapping the same item twice yields different pages: the welcome page on the first tap
        // only, the guide after.
        Intent first = tapMenu(3);
        assertEquals(DefaultWebActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("https://cdn.toyapp.example/h5/tv/index.html#/welcome", first.getStringExtra("url"));
        assertEquals("https://cdn.toyapp.example/h5/tv/index.html#/guide", tapMenu(3).getStringExtra("url"));
    }

    @Test
    public void theBannerShowsTheAdsAndOpensTheirLinks() {
        open(Family.SOUND_BOX, "ZN322331");
        Backend.idleUntil(() -> {
            View root = main.getWindow().getDecorView();
            // Each poll measures and lays out the window at a fixed 1080 by 1920 size so the
            // banner pager can create its page views; polling stops once a banner image exists.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            return device.ultraViewPager.findViewById(R.id.banner_iv) != null;
        });
        device.ultraViewPager.findViewById(R.id.banner_iv).performClick();
        // The ad link is served by the test backend, so the expected value is built from its base
        // URL.
        assertEquals(family.server.baseUrl() + "files/ads/banner1.html", shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void theLocationAndMicrophoneAreAskedForAndADenialIsTold() {
        open(Family.SOUND_BOX, "ZN322331");
        // Audio recording is the first permission requested at startup.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // A denial of both location permissions is handed straight to the permission fragment,
        // found by its tag, which must then show the denial toast.
        main.getFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
    }
}
