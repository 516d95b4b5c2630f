/*
 * Tests the album screen opened with album id 9999 and title "学英语". It runs against two backends.
 * For a sound box family, a tapped track becomes an IM message to the robot, read back via
 * RobotEnd. For a large robot (type ZN22101), it becomes a server-side command recorded in
 * robotCommands. open() builds the screen from the intent its own start method creates and waits
 * for the list to load. tap() lays out the list so a row can be clicked. The tests also cover the
 * unreachable-backend toast, replies driving the now-playing panel, the volume popup and the bind
 * prompt.
 */
package com.raltazo.robot.ui.album;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.netease.nimlib.sdk.RobotEnd;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.view.LoadingDialog;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;
import testsupport.ImRobot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The album screen as the device menu opens it ("学英语"): its tracks, pushing one to the robot, the
 * bind prompt, the volume popup and the now-playing panel.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumDetailActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by each test, never by setUp, because the backend differs per test. tearDown stops
     * whichever one the test chose.
     */
    RobotCloudServer server;

    @Before
    public void setUp() {
        // AlbumDataManager is a process-wide singleton, so the previous test's album, template,
        // title and media list are cleared to keep tests independent.
        AlbumDataManager.AlbumPlayStatus status = AlbumDataManager.getInstance().getAlbumData();
        status.set_albumResponse(null);
        status.set_demandTemplate(null);
        status.set_album_title(null);
        status.setMediaList(null);
    }

    @After
    public void tearDown() {
        // Closes any loading dialog left open, since it would otherwise carry into the next test.
        LoadingDialog.dismiss();
        server.stop();
    }

    /**
     * Starts the screen from a throwaway host activity through AlbumDetailActivity.start, so the
     * intent extras match what the app sends. It returns once the adapter holds the expected row
     * count. The sound box list has 4 rows, a "播放全部" row plus 3 tracks; the large robot list has
     * 3.
     */
    private AlbumDetailActivity open(int rows) {
        Activity host = Robolectric.setupActivity(Activity.class);
        AlbumDetailActivity.start(host, "9999", "学英语", "");
        Intent intent = shadowOf(host).getNextStartedActivity();
        final AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        Backend.idleUntil(() -> activity.songAdapter.getItemCount() == rows);
        return activity;
    }

    private void tap(AlbumDetailActivity activity, int position) {
        // A RecyclerView creates view holders only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition would find no holder to click.
        activity.xrvList.measure(0, 0);
        activity.xrvList.layout(0, 0, 1000, 2000);
        activity.xrvList.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private JSONObject lastToRobot() throws Exception {
        List<?> received = RobotEnd.received();
        assertTrue(received.size() > 0);
        // Parses the newest message sent to the robot; the size check fails the test if nothing
        // was sent.
        return new JSONObject(RobotEnd.received().get(received.size() - 1).getContent());
    }

    @Test
    public void tappedTrackReachesTheSoundBoxAsADemand() throws Exception {
        server = new Family(true).server;
        ImRobot.start();
        AlbumDetailActivity activity = open(4);
        assertEquals("播放全部", activity.dataBeanList.get(0).getTitle());

        tap(activity, 2);
        JSONObject demand = lastToRobot();
        assertEquals("100", demand.getString("action"));
        // Tapping row 2 pushes the whole album as one demand: play_total is 3. data[1] is the
        // second track, because row 0 is the play-all row.
        assertEquals(3, demand.getJSONObject("content").getInt("play_total"));
        JSONObject track = demand.getJSONObject("content").getJSONArray("data").getJSONObject(1).getJSONObject("object");
        assertEquals("Hello", track.getString("title"));
        assertEquals(server.baseUrl() + "files/media/english/02.mp3", track.getString("media_url"));
        assertEquals(9999, track.getJSONObject("album").getInt("id"));
    }

    @Test
    public void tappedTrackStartsTheLargeRobotsPlayer() {
        // Large robot case: the family is switched to a ZN22101 robot, so the push goes to the
        // backend instead of over IM.
        server = new Family(true).choose(Family.LARGE, "ZN22101").server;
        AlbumDetailActivity activity = open(3);
        tap(activity, 1);
        Backend.idleUntil(() -> server.robotCommands.size() == 1);
        // Row 1 here is the second track. The command holds the robot serial, the player/start
        // verb, track uuid en-02 and its media URL on the test server.
        assertEquals("RS2210100001 player/start en-02 " + server.baseUrl() + "files/media/english/02.mp3",
                server.robotCommands.get(0));
    }

    @Test
    public void pushTellsWhenTheBackendCannotBeReached() {
        server = new Family(true).choose(Family.LARGE, "ZN22101").server;
        AlbumDetailActivity activity = open(3);
        // Stopped after the list has loaded, so only the push request fails and raises the "推送失败"
        // toast.
        server.stop();
        tap(activity, 0);
        Backend.idleUntil(() -> "推送失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void robotRepliesShowAndUpdateTheNowPlayingPanel() throws Exception {
        server = new Family(true).server;
        ImRobot.start();
        AlbumDetailActivity activity = open(4);
        assertEquals(View.INVISIBLE, activity.albumPopFrameLayout.getVisibility());
        tap(activity, 3);
        // An action 100 reply acknowledges the demand, which is what makes the hidden panel
        // visible.
        RobotEnd.reply(ImRobot.ROBOT, "{\"action\":\"100\"}");
        Backend.idleUntil(() -> activity.albumPopFrameLayout.getVisibility() == View.VISIBLE);

        // A status 400 "start" for uuid en-01 checks the pause toggle and fills the panel with
        // that track's title and the album title.
        RobotEnd.reply(ImRobot.ROBOT, "{\"action\":\"400\",\"content\":{\"rbt_play_status\":\"start\",\"uuid\":\"en-01\"}}");
        ToggleButton pause = activity.albumPopFrameLayout.findViewById(R.id.pauseToggle);
        Backend.idleUntil(pause::isChecked);
        assertEquals("ABC Song", ((TextView) activity.albumPopFrameLayout.findViewById(R.id.albumName)).getText().toString());
        assertEquals("学英语", ((TextView) activity.albumPopFrameLayout.findViewById(R.id.albumType)).getText().toString());

        // Panel controls map to actions: next sends 403, the pause toggle 402, and volume plus an
        // "up" operation.
        activity.albumPopFrameLayout.findViewById(R.id.nextImgUp).performClick();
        assertEquals("403", lastToRobot().getString("action"));
        pause.performClick();
        assertEquals("402", lastToRobot().getString("action"));
        activity.albumPopFrameLayout.findViewById(R.id.volPlusImg).performClick();
        assertEquals("up", lastToRobot().getJSONObject("content").getString("oper"));
    }

    @Test
    public void volumePopupSendsUpToTheSoundBox() throws Exception {
        server = new Family(true).server;
        ImRobot.start();
        AlbumDetailActivity activity = open(4);
        Clicks.tap(activity.floatingIv);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        // The mute button is hidden in the sound box popup.
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.iv_volume_mute).getVisibility());
        popup.getContentView().findViewById(R.id.iv_volume_plus).performClick();
        JSONObject volume = lastToRobot();
        assertEquals("103", volume.getString("action"));
        assertEquals("up", volume.getJSONObject("content").getString("oper"));
    }

    @Test
    public void volumePopupTurnsTheLargeRobotDownAndMutesIt() {
        server = new Family(true).choose(Family.LARGE, "ZN22101").server;
        AlbumDetailActivity activity = open(3);
        Clicks.tap(activity.floatingIv);
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.iv_volume_minus).performClick();
        Backend.idleUntil(() -> server.robotCommands.size() == 1);
        popup.findViewById(R.id.iv_volume_mute).performClick();
        Backend.idleUntil(() -> server.robotCommands.size() == 2);
        // For the large robot, volume down and mute each become one command; mute is sent as
        // player/stop.
        assertEquals(Arrays.asList("RS2210100001 player/volume down", "RS2210100001 player/stop"), server.robotCommands);
    }

    @Test
    public void tapWithoutASoundBoxAsksToBindOne() {
        server = new Family(true).server;
        // Sets the robot type to ZN322331, which this family has no robot for. This is the case
        // the test expects to end in a bind prompt rather than a push.
        RobotSettings.setRobotType("ZN322331");
        AlbumDetailActivity activity = open(4);
        tap(activity, 1);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's start is posted to the main looper, so it is drained before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindSoundBoxActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("ZN322331", bind.getStringExtra("robot_type"));
    }
}
