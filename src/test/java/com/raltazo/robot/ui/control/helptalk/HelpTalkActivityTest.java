/*
 * Opens the phrase screen for a given robot, as the device menu does, and waits until all six
 * phrases from the backend are listed. Then it checks how a phrase reaches the robot. For the
 * sound box model, a tapped or typed phrase goes out as an IM message whose text is read back by
 * spoken(), and a "100" answer from the robot closes the loading dialog with a toast. For the
 * large robot, the custom phrase area is hidden and a tapped phrase becomes a command recorded by
 * the test backend.
 */
package com.raltazo.robot.ui.control.helptalk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.RobotEnd;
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
 * "帮我说" as the device menu opens it: the phrases from the backend, and a tapped or typed phrase
 * spoken by the robot.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTalkActivityTest {
    /**
     * The backend for the robot chosen in open(). tearDown stops it after each test.
     */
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

    private HelpTalkActivity open(String serialNo, String model) {
        server = new Family(true).choose(serialNo, model).server;
        Activity host = Robolectric.setupActivity(Activity.class);
        ActivityLauncher.launchForModel(host, new Intent(host, HelpTalkActivity.class), RobotSettings.getRobotType());
        final HelpTalkActivity activity = Robolectric.buildActivity(HelpTalkActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The screen is ready only once the six phrases from the backend are in the grid.
        Backend.idleUntil(() -> activity.talkGv.getAdapter().getCount() == 6);
        return activity;
    }

    private static String spoken() throws Exception {
        List<?> received = RobotEnd.received();
        JSONObject tts = new JSONObject(RobotEnd.received().get(received.size() - 1).getContent());
        // The text to speak sits in the second element of the content's data array, under
        // object.text.
        return tts.getJSONObject("content").getJSONArray("data").getJSONObject(1).getJSONObject("object").getString("text");
    }

    @Test
    public void tappedPhraseIsSpokenBySoundBox() throws Exception {
        HelpTalkActivity activity = open("RS3223310001", "ZN322331");
        // The adapter's view for position 0 is the cell holding the phrase's label.
        View first = activity.talkGv.getAdapter().getView(0, null, activity.talkGv);
        assertEquals("吃饭啦", ((TextView) first.findViewById(R.id.talk_tv)).getText().toString());
        activity.talkGv.performItemClick(first, 0, 0);
        // A tapped phrase is spoken as one of its two sentences rather than its label, and the
        // test accepts either.
        assertTrue(Arrays.asList("宝贝，吃饭啦", "快来吃饭吧").contains(spoken()));
        // The robot answers with action "100", which is what closes the loading dialog with the
        // success toast.
        RobotEnd.reply("rRS3223310001", "{\"action\":\"100\"}");
        Backend.idleUntil(() -> !LoadingDialog.isShowing());
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedPhraseIsSpokenBySoundBox() throws Exception {
        HelpTalkActivity activity = open("RS3223310001", "ZN322331");
        // The send button is disabled while the input is empty.
        assertTrue(!activity.tvSend.isEnabled());
        activity.etHelp.setText("爸爸马上到家");
        Clicks.tap(activity.tvSend);
        assertEquals("爸爸马上到家", spoken());
        // Sending speaks the typed text as written and then clears the input.
        assertEquals("", activity.etHelp.getText().toString());
    }

    @Test
    public void tappedPhraseGoesToTheLargeRobotsSpeaker() {
        HelpTalkActivity activity = open("RS2210100001", "ZN22101");
        // The large robot gets no custom phrase input.
        assertEquals(View.GONE, activity.llCustomHelp.getVisibility());
        activity.talkGv.performItemClick(null, 1, 1);
        Backend.idleUntil(() -> server.robotCommands.size() == 1);
        // The phrase reaches the large robot as the backend command "speaker sleep" for its
        // serial, not as an IM message.
        assertEquals("RS2210100001 speaker sleep", server.robotCommands.get(0));
    }
}
