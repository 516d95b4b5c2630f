package com.raltazo.robot.ui.control.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.common.ActivityLauncher;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.ui.control.play.detail.DetailActivity;
import com.raltazo.robot.ui.control.play.more.XimalayaDetailActivity;
import com.raltazo.robot.ui.control.play.more.search.SearchActivity;
import com.raltazo.robot.view.AutoLoadListView;
import com.raltazo.robot.view.LoadingDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;
import testsupport.ImRobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * "乐点播" as the device menu opens it: the story, song and more tabs, the play-action switch, an
 * album's tracks, a Ximalaya album and the Ximalaya search, each tap reaching the robot.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayActivityTest {
    RobotCloudServer server;

    @Before
    public void setUp() {
        ImRobot.start();
    }

    @After
    public void tearDown() {
        LoadingDialog.dismiss();
        server.stop();
    }

    /** The robot of this serial and model bound on the backend; IM stays logged in. */
    private MediaPlayActivity open(String serialNo, String model) {
        server = new Family(true).choose(serialNo, model).server;
        Activity host = Robolectric.setupActivity(Activity.class);
        ActivityLauncher.launchForModel(host, new Intent(host, MediaPlayActivity.class), RobotSettings.getRobotType());
        Intent intent = shadowOf(host).getNextStartedActivity();
        // A bound robot must open the screen directly, without "need_bind" set.
        assertFalse(intent.getBooleanExtra("need_bind", false));
        // The host's started intent is what the screen is built from, so any extras the launcher
        // adds are carried over.
        return Robolectric.buildActivity(MediaPlayActivity.class, intent).setup().get();
    }

    private static AutoLoadListView list(Activity activity) {
        // Every screen here uses the same listview id. Detail and album screens give an
        // AutoLoadListView, and the search pages' lists are cast to one only where paging is
        // tested.
        return (AutoLoadListView) activity.findViewById(R.id.listview);
    }

    private static void waitForRows(final ListView list, final int rows) {
        // The adapter's count includes footer views, so they are subtracted to count data rows
        // only. The wait also covers an adapter that is not set yet.
        Backend.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == rows);
    }

    private static String title(ListView list, int position, int id) {
        // Builds a fresh row view for the position and reads one TextView from it, so the row does
        // not have to be on screen.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    private static JSONObject lastToRobot() throws Exception {
        List<?> received = RobotEnd.received();
        return new JSONObject(RobotEnd.received().get(received.size() - 1).getContent());
    }

    private <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails at once if a different screen was started, rather than building the wrong class.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void tabsListStoriesSongsAndXimalayaAlbums() {
        MediaPlayActivity activity = open("RS3223310001", "ZN322331");
        // The title bar's right text, which opens the play-action setting, is hidden for the sound
        // box.
        assertEquals(View.GONE, activity.tvRight.getVisibility());
        waitForRows(list(activity), 2);
        assertEquals("睡前故事", title(list(activity), 0, R.id.item_album_title));
        // The first story album lists three tracks, shown as "(3)首".
        assertEquals("(3)首", title(list(activity), 0, R.id.item_album_lever));

        Clicks.tap(activity.songIv);
        waitForRows(list(activity), 1);
        assertEquals("儿歌精选", title(list(activity), 0, R.id.item_album_title));

        Clicks.tap(activity.moreIv);
        final GridView grid = (GridView) activity.findViewById(R.id.album_gv);
        Backend.idleUntil(() -> grid.getAdapter().getCount() == 2);
        // Grid position 1 is the second album. Its id and title are passed as the
        // XimalayaDetailActivity extras.
        grid.performItemClick(null, 1, 1);
        Intent xima = shadowOf(activity).getNextStartedActivity();
        assertEquals("10002", xima.getStringExtra(XimalayaDetailActivity.ALBUMID));
        assertEquals("安徒生童话", xima.getStringExtra(XimalayaDetailActivity.TITLE));
    }

    @Test
    public void playActionSwitchReachesTheRobot() throws Exception {
        MediaPlayActivity activity = open("RS3223110001", "ZN322311");
        Clicks.tap(activity.tvRight);
        // For the small robot, the right text opens a dialog holding the play-action switch, which
        // starts off.
        SwitchCompat action = (SwitchCompat) ShadowDialog.getLatestDialog().findViewById(R.id.switch_play_action);
        assertFalse(action.isChecked());
        // Changing the switch sends the setting to the robot at once, with no save step.
        action.setChecked(true);
        JSONObject sent = lastToRobot();
        // The message goes to the robot's session id, its serial with an "r" in front.
        assertEquals("rRS3223110001", RobotEnd.received().get(RobotEnd.received().size() - 1).getSessionId());
        assertEquals("204", sent.getString("action"));
        assertTrue(sent.getJSONObject("content").getJSONObject("setting").getBoolean("play_action_switch"));
        // The new value is also stored locally under "need_action".
        assertEquals(true, PreferenceUtils.get("need_action", false));
    }

    @Test
    public void storyTrackPlaysOnTheSoundBox() throws Exception {
        MediaPlayActivity activity = open("RS3223310001", "ZN322331");
        waitForRows(list(activity), 2);
        list(activity).performItemClick(null, 0, 0);
        DetailActivity detail = follow(activity, DetailActivity.class);
        waitForRows(list(detail), 3);
        assertEquals("三只小猪", title(list(detail), 1, R.id.title_tv));
        // Row 1 of the first story album is its second track, 6 minutes 42 seconds long.
        assertEquals("06:42", title(list(detail), 1, R.id.time_tv));

        list(detail).performItemClick(null, 1, 1);
        JSONObject play = lastToRobot();
        // The track's URL is the test backend's own base URL followed by the media path, so the
        // file is served by that backend.
        assertEquals(server.baseUrl() + "files/media/101/02.mp3",
                play.getJSONObject("content").getJSONArray("data").getJSONObject(1).getJSONObject("object").getString("media_url"));
        // The loading dialog stays up until the robot's "100" answer, which ends with the success
        // toast.
        assertTrue(LoadingDialog.isShowing());
        RobotEnd.reply("rRS3223310001", "{\"action\":\"100\"}");
        Backend.idleUntil(() -> !LoadingDialog.isShowing());
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void songTrackStartsTheLargeRobotsPlayer() {
        MediaPlayActivity activity = open("RS2210100001", "ZN22101");
        Clicks.tap(activity.songIv);
        waitForRows(list(activity), 1);
        list(activity).performItemClick(null, 0, 0);
        DetailActivity detail = follow(activity, DetailActivity.class);
        waitForRows(list(detail), 3);
        list(detail).performItemClick(null, 2, 2);
        Backend.idleUntil(() -> server.robotCommands.size() == 1);
        // For the large robot, the track starts through a backend command naming the track id and
        // its URL. The command is checked only after the backend has recorded exactly one.
        assertEquals("RS2210100001 player/start m201-03 " + server.baseUrl() + "files/media/201/03.mp3", server.robotCommands.get(0));
    }

    @Test
    public void ximalayaTrackPlaysOnTheSoundBox() throws Exception {
        MediaPlayActivity activity = open("RS3223310001", "ZN322331");
        Clicks.tap(activity.moreIv);
        final GridView grid = (GridView) activity.findViewById(R.id.album_gv);
        Backend.idleUntil(() -> grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, 0, 0);
        XimalayaDetailActivity album = follow(activity, XimalayaDetailActivity.class);
        // The Ximalaya album lists six tracks, and the row clicked is the second.
        waitForRows(list(album), 6);
        assertEquals("小红帽", title(list(album), 1, R.id.title_tv));
        list(album).performItemClick(null, 1, 1);
        // A Ximalaya track is sent with its audio URL as given, not rewritten to the backend.
        assertEquals("https://audio.xmly.example/10001/02.m4a", lastToRobot().getJSONObject("content")
                .getJSONArray("data").getJSONObject(1).getJSONObject("object").getString("media_url"));
    }

    @Test
    public void searchListsMatchingTracksAndAlbumsPageByPage() throws Exception {
        MediaPlayActivity activity = open("RS3223310001", "ZN322331");
        Clicks.tap(activity.moreIv);
        Clicks.tap(activity.findViewById(R.id.search_edit_frame));
        SearchActivity search = follow(activity, SearchActivity.class);
        // The search screen's pages are set up on posted work, so the main looper is idled before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup pages = (ViewGroup) search.findViewById(R.id.vp_view);
        // Page 0 of the pager lists tracks and page 1 lists albums, each with its own listview.
        ListView voices = (ListView) pages.getChildAt(0).findViewById(R.id.listview);
        ListView albums = (ListView) pages.getChildAt(1).findViewById(R.id.listview);
        waitForRows(voices, 14);
        waitForRows(albums, 3);
        assertEquals("白雪公主", title(voices, 0, R.id.title_tv));
        assertEquals("格林童话精选", title(albums, 2, R.id.item_album_title));
        // The third album opens its Ximalaya detail with its id.
        albums.performItemClick(null, 2, 2);
        assertEquals("10003", shadowOf(search).getNextStartedActivity().getStringExtra(XimalayaDetailActivity.ALBUMID));

        ((EditText) search.findViewById(R.id.search_src_text)).setText("小");
        // Typing "小" runs a new search that narrows the tracks to 8 rows.
        waitForRows(voices, 8);
        voices.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // The list is measured and laid out at 800 by 20000 pixels, tall enough for every row,
        // before the scroll-idle call is made directly on the AutoLoadListView.
        voices.layout(0, 0, 800, 20000);
        ((AutoLoadListView) voices).onScrollStateChanged(voices, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        final TextView tip = (TextView) voices.findViewById(R.id.tip_tv);
        // The footer's tip ends up as "没有更多数据" once the load that follows the scroll has answered.
        Backend.idleUntil(() -> "没有更多数据".equals(tip.getText().toString()));
        // 9 is the 8 rows plus the footer holding that tip, so the extra load added no rows.
        assertEquals(9, voices.getAdapter().getCount());

        // Row 3 of the narrowed list plays from album 10003, sent with its audio URL unchanged.
        voices.performItemClick(null, 3, 3);
        assertEquals("https://audio.xmly.example/10003/02.m4a", lastToRobot().getJSONObject("content")
                .getJSONArray("data").getJSONObject(1).getJSONObject("object").getString("media_url"));
    }
}
