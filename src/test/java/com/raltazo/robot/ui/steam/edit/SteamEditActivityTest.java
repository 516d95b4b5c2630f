/*
 * Drives the steam editor end to end against the test backend through SteamFamily and EditScreen.
 * Blocks are dropped from the palette onto timeline cells, and then save, close or preview is
 * pressed. Saving posts the work and finishes the editor, which is checked through the backend's
 * work list and a list screen's grid. A failed save leaves the editor open with save usable again.
 * Preview sends a custom notification to the robot's IM session, and the robot's reply switches
 * the editor to its playing state.
 */
package com.raltazo.robot.ui.steam.edit;

import static com.raltazo.robot.ui.steam.SteamFamily.drop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.netease.nimlib.sdk.RobotEnd;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.raltazo.intell.commonlib.utils.GzipUtils;
import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.ui.steam.SteamFamily;
import com.raltazo.robot.ui.steam.list.SteamListActivity;
import com.raltazo.robot.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Clicks;

@RunWith(RobolectricTestRunner.class)
public class SteamEditActivityTest {
    SteamFamily family;

    @Before
    public void setUp() {
        family = new SteamFamily();
        // Cleared so that the list screen opened in the first test puts up no intro fragment.
        PreferenceUtils.put("key_robot_steam_inntro", false);
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    @Test
    public void aNewWorkIsPostedAndTheListReloads() {
        // The list screen is opened first and left running. After the save its grid reaches three
        // items (add tile, template and the new work), which is how the reload is seen.
        final GridView grid = (GridView) Robolectric.buildActivity(SteamListActivity.class).setup().get()
                .findViewById(R.id.menu_gv);
        EditScreen screen = EditScreen.withMusic("steam_music_happy");
        // Action palette row 0 is a two-column block; dropped on cell 5 it starts there, giving
        // the delay of 5 asserted below.
        drop(screen.cell(5), screen.palette(R.id.drag_action_iv, 0));
        Clicks.tap(screen.activity.findViewById(R.id.tv_save));

        Backend.idleUntil(() -> grid.getAdapter().getCount() == 3);
        assertTrue(screen.activity.isFinishing());
        // The family had no works before, so item 0 is the one just saved.
        SteamList.DataBean work = family.works().get(0);
        assertEquals("快乐的一天", work.getName());
        assertEquals(5, work.getDirectives().get(0).getDelay());
        assertEquals("steam_music_happy", work.getMusicDirectiveBean().getObject().getTitle());
    }

    @Test
    public void aSavedWorkOpensOnItsTimelineAndIsPatched() {
        // The saved work has one Face directive at delay 3.
        family.addWork("{\"name\":\"跳舞\",\"device_model\":\"ZN322311\",\"directives\":["
                + "{\"domain\":\"Face\",\"intent\":\"steam_face_smile\",\"delay\":3,\"object\":{\"title\":\"steam_face_smile\"}}]}");
        EditScreen screen = new EditScreen(SteamEditActivity.KEY_DATABEAN, family.works().get(0));
        assertEquals("跳舞", ((TextView) screen.activity.findViewById(R.id.title_tv)).getText().toString());
        // The face row starts at cell 32, so that directive must come back as a two-column block
        // on cell 35.
        assertEquals(2, screen.holder(32 + 3).duration);

        // Cell 64 is the first column of the sound row. The saved list keeps the face directive
        // first and the new sound directive after it.
        drop(screen.cell(64), screen.palette(R.id.drag_sound_iv, 0));
        Clicks.tap(screen.activity.findViewById(R.id.tv_save));
        // The editor finishing marks that the update reached the backend, and only then is the
        // work read again.
        Backend.idleUntil(screen.activity::isFinishing);
        List<SteamList.DataBean.DirectivesBean> saved = family.works().get(0).getDirectives();
        assertEquals("Face", saved.get(0).getDomain());
        assertEquals("Sound", saved.get(1).getDomain());
        assertEquals("steam_sound_clap", saved.get(1).getObject().getTitle());
    }

    @Test
    public void aFailedSaveToastsAndLetsSaveAgain() {
        EditScreen screen = EditScreen.withMusic("steam_music_happy");
        drop(screen.cell(5), screen.palette(R.id.drag_action_iv, 0));
        // The server is stopped after the block is placed, so the save request fails.
        family.server.stop();
        final View save = screen.activity.findViewById(R.id.tv_save);
        Clicks.tap(save);
        // The wait ends when save is enabled again, which marks that the failed request has been
        // handled and the toast shown.
        Backend.idleUntil(save::isEnabled);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.activity.isFinishing());

        // Closing an edited work asks first: a dialog shows and the editor stays open.
        Clicks.tap(screen.activity.findViewById(R.id.tv_close));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.activity.isFinishing());
    }

    @Test
    public void tappingAPaletteItemPreviewsIt() {
        EditScreen screen = EditScreen.withMusic("steam_music_happy");
        RecyclerView palette = (RecyclerView) screen.activity.findViewById(R.id.recyle_view);
        View wave = screen.palette(R.id.drag_action_iv, 0);
        // A down and an up 50 ms apart at the same point, 10 px inside the first palette row, make
        // a tap that the RecyclerView routes to that item.
        long now = SystemClock.uptimeMillis();
        float x = wave.getLeft() + 10, y = wave.getTop() + 10;
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        PreviewFragment preview = (PreviewFragment) screen.activity.getSupportFragmentManager().findFragmentByTag("preview");
        assertEquals("挥手", ((TextView) preview.getDialog().findViewById(R.id.preview_tv)).getText().toString());
        // The wave item's preview dialog lists three parameters.
        assertEquals(3, ((RecyclerView) preview.getDialog().findViewById(R.id.param_rv)).getAdapter().getItemCount());
    }

    @Test
    public void previewPushesTheWorkToTheRobotAndItsReplyStartsThePerformance() {
        EditScreen screen = EditScreen.withMusic("steam_music_happy");
        drop(screen.cell(5), screen.palette(R.id.drag_action_iv, 0));
        Clicks.tap(screen.activity.findViewById(R.id.tv_priveiew));

        // RobotEnd records each notification sent, so the last one is the preview push.
        List<CustomNotification> received = RobotEnd.received();
        CustomNotification push = received.get(received.size() - 1);
        assertEquals(SteamFamily.ROBOT, push.getSessionId());
        assertEquals("300", JsonUtils.getString(push.getContent(), "action", ""));
        // The work travels gzip-compressed under content.steam. It is decompressed to check that
        // the dropped wave block became the wave.hts motion.
        String steam = GzipUtils.decompress(JsonUtils.getStringByKeys(push.getContent(), "", "content", "steam"));
        assertTrue(steam, steam.contains("\"motions\":[\"wave.hts\"]"));
        // The loading dialog stays up until the robot answers.
        assertTrue(LoadingDialog.isShowing());

        // Frames held, so the performance does not run through to its end at once.
        ShadowChoreographer.setPaused(true);
        // A reply with the same action code 300 from the robot's session ends loading and shows
        // the play bar in place of save.
        RobotEnd.reply(SteamFamily.ROBOT, "{\"action\":\"300\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoadingDialog.isShowing());
        assertEquals(View.VISIBLE, screen.activity.findViewById(R.id.steam_play_ll).getVisibility());
        assertEquals(View.GONE, screen.activity.findViewById(R.id.tv_save).getVisibility());

        // Pausing sends action 301 to the robot and hides the play bar again.
        Clicks.tap(screen.activity.findViewById(R.id.steam_pause_tv));
        received = RobotEnd.received();
        assertEquals("301", JsonUtils.getString(received.get(received.size() - 1).getContent(), "action", ""));
        assertEquals(View.GONE, screen.activity.findViewById(R.id.steam_play_ll).getVisibility());
    }
}
