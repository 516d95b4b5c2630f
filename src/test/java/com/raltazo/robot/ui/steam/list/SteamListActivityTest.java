/*
 * Exercises the steam work list screen with a SteamFamily that is logged in and has a bound robot,
 * against the test backend. The grid holds an add tile, a demo template and the baby's works read
 * from the backend. Tapping these starts the music picker or the editor, and a long press followed
 * by a confirmed tap deletes a work on the backend. The key_robot_steam_inntro preference decides
 * whether the intro fragment shows; setUp clears it, and the intro tests set it again first.
 */
package com.raltazo.robot.ui.steam.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.GridView;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.ui.steam.SteamFamily;
import com.raltazo.robot.ui.steam.edit.SteamEditActivity;
import com.raltazo.robot.ui.steam.select.SteamSelectMusicActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Clicks;

@RunWith(RobolectricTestRunner.class)
public class SteamListActivityTest {
    /**
     * A work with no directives, added through the API before the screen opens.
     */
    static final String WORK = "{\"name\":\"跳舞\",\"device_model\":\"ZN322311\",\"directives\":[]}";
    SteamFamily family;

    @Before
    public void setUp() {
        family = new SteamFamily();
        PreferenceUtils.put("key_robot_steam_inntro", false);
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    SteamListActivity open() {
        // As the device menu starts it for a bound robot: no need_bind.
        ActivityController<SteamListActivity> controller = Robolectric.buildActivity(SteamListActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup();
        return controller.get();
    }

    static GridView grid(SteamListActivity activity) {
        return (GridView) activity.findViewById(R.id.menu_gv);
    }

    @Test
    public void gridShowsTheAddTileTheTemplateAndTheBabysWorks() {
        family.addWork(WORK);
        final SteamListActivity activity = open();
        // The list arrives from the backend, so the looper runs until the adapter holds three
        // items: the add tile at 0, the template at 1 and the added work at 2.
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 3);
        GridView grid = grid(activity);
        assertEquals("示范作品", ((SteamList.DataBean) grid.getAdapter().getItem(1)).getName());
        assertEquals("跳舞", ((SteamList.DataBean) grid.getAdapter().getItem(2)).getName());

        // Position 0, the add tile, starts the music picker. Position 1 opens the editor with the
        // template passed under KEY_DATABEAN.
        grid.performItemClick(null, 0, 0);
        assertEquals(SteamSelectMusicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        grid.performItemClick(null, 1, 1);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SteamEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("示范作品", ((SteamList.DataBean) edit.getSerializableExtra(SteamEditActivity.KEY_DATABEAN)).getName());
    }

    @Test
    public void longPressThenConfirmedTapDeletesTheWork() {
        family.addWork(WORK);
        final SteamListActivity activity = open();
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 3);
        GridView grid = grid(activity);
        // The long-press listener is called directly. After it, a tap on the same item starts
        // nothing and puts up a confirm dialog, whose positive button deletes the work.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 2, 2);
        grid.performItemClick(null, 2, 2);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Two items remain, the add tile and the template, and the backend's list is empty as
        // well.
        Backend.idleUntil(() -> grid(activity).getAdapter().getCount() == 2);
        assertTrue(family.works().isEmpty());
    }

    @Test
    public void introPlaysOnTheFirstVisitOnly() {
        PreferenceUtils.put("key_robot_steam_inntro", true);
        // The intro clip is registered with the shadow media player so that the fragment can open
        // it.
        SteamFamily.playable(R.raw.steam_intro);
        SteamListActivity activity = open();
        DemoFragment demo = (DemoFragment) activity.getSupportFragmentManager().findFragmentByTag("demo");
        assertNotNull(demo);
        // The flag is cleared as soon as the intro shows, which is why the second open below has
        // no intro.
        assertFalse((Boolean) PreferenceUtils.get("key_robot_steam_inntro", true));
        // Skip removes the fragment at once; the check follows with no idling.
        Clicks.tap(demo.getDialog().findViewById(R.id.skip_tv));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("demo"));

        SteamListActivity again = open();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("demo"));
    }

    @Test
    public void theIntroWaitsInTheBackgroundAndGoesOnAfter() {
        PreferenceUtils.put("key_robot_steam_inntro", true);
        SteamFamily.playable(R.raw.steam_intro);
        ActivityController<SteamListActivity> controller = Robolectric.buildActivity(SteamListActivity.class,
                new Intent(Intent.ACTION_VIEW)).setup();
        DemoFragment demo = (DemoFragment) controller.get().getSupportFragmentManager().findFragmentByTag("demo");
        // The surface callbacks are driven by hand to follow the lifecycle: created, destroyed
        // while the screen is stopped, then created again after resume.
        SurfaceHolder surface = demo.surfaceView.getHolder();
        demo.surfaceCreated(surface);
        controller.pause().stop().saveInstanceState(new Bundle());
        demo.surfaceDestroyed(surface);
        // Three seconds of looper time pass in the background. When the surface returns the intro
        // must play again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        controller.start().resume();
        demo.surfaceCreated(surface);
        assertTrue(demo.mediaplayer.isPlaying());
    }
}
