/*
 * Sends messages through RobotMessageManager to the robot end that ImRobot.start connects before
 * each test, and feeds robot replies, platform events and broadcasts back in. RobotEnd.received
 * lists what reached the robot, and last returns the newest entry. Incoming traffic is handled on
 * the main looper, so the tests idle it before asserting.
 */
package com.raltazo.robot.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.RobotEnd;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.RobotSleep;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import testsupport.ImRobot;

@RunWith(RobolectricTestRunner.class)
public class RobotMessageManagerTest {
    final List<RobotSleep> sleeps = new ArrayList<>();
    /**
     * Collects each sleep reply passed to the callback, in arrival order.
     */
    final RobotMessageManager.SleepCallback sleepCallback = new RobotMessageManager.SleepCallback() {
        public void onSleep(RobotSleep robotSleep) {
            sleeps.add(robotSleep);
        }
    };

    @Before
    public void setUp() {
        ImRobot.start();
    }

    static CustomNotification last() {
        List<CustomNotification> received = RobotEnd.received();
        // Throws if nothing has been received, so it is called only after a send.
        return received.get(received.size() - 1);
    }

    @Test
    public void playMusicArrivesAtTheRobotFilledIntoTheTemplate() {
        RobotMessageManager.getInstance().sendPlayMusic("http://media.test/song.mp3", false);
        CustomNotification sent = last();
        assertEquals(ImRobot.ROBOT, sent.getSessionId());
        assertEquals(ImRobot.PARENT, sent.getFromAccount());
        // The URL fills the music step at sequence 1, which follows a tts speak step with empty
        // text at sequence 0.
        assertEquals("{\"action\":\"100\",\"content\":{\"play_total\":0,\"data\":["
                + "{\"intent\":\"speak\",\"domain\":\"tts\",\"object\":{\"text\":\"\"},\"sequence\":0},"
                + "{\"intent\":\"play\",\"domain\":\"music\",\"object\":{\"media_url\":\"http://media.test/song.mp3\"},\"sequence\":1}]}}",
                sent.getContent());
    }

    @Test
    public void sleepReplyReachesTheWaitingCallbackAndIsKept() {
        RobotMessageManager.getInstance().requestSleepStatus(sleepCallback);
        // The request goes out as this exact text, including the space after the colon.
        assertEquals("{\"action\": \"201\"}", last().getContent());
        RobotEnd.reply(ImRobot.ROBOT, "{\"action\":\"201\",\"content\":{\"settings\":{\"force_hibernate\":true,\"rest_interval\":45}}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sleeps.size());
        assertEquals(45, sleeps.get(0).getContent().getSettings().getRest_interval());
        // The reply is also saved, so loadRobotSleep returns it later.
        assertTrue(RobotSettings.loadRobotSleep().getContent().getSettings().isForce_hibernate());
    }

    @Test
    public void hibernateBeforeAnyReplyStartsFromTheSleepTemplate() {
        RobotSettings.saveRobotSleep("");
        RobotSettings.init();
        // With no reply kept, the message is built from the sleep template, whose force_time is
        // 1800.
        RobotMessageManager.getInstance().sendHibernate(true, sleepCallback);
        RobotSleep sent = com.raltazo.intell.commonlib.utils.JsonUtils.fromJson2(last().getContent(), RobotSleep.class);
        assertEquals("202", sent.getAction());
        assertTrue(sent.getContent().getSettings().isForce_hibernate());
        assertEquals(1800, sent.getContent().getSettings().getForce_time());
    }

    public static class UserRefreshes {
        final List<RefreshUserEvent> posted = new ArrayList<>();

        /**
         * This EventBus finds the handler through the public method named onEvent and its event
         * type.
         */
        public void onEvent(RefreshUserEvent event) {
            posted.add(event);
        }
    }

    @Test
    public void platformDisconnectRefreshesTheUser() {
        UserRefreshes subscriber = new UserRefreshes();
        EventBus.getDefault().register(subscriber);
        RobotEnd.platform("{\"id\":\"robot.disconnect.success\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // Unregistered before the assertion so the subscriber does not stay on the shared default
        // bus.
        EventBus.getDefault().unregister(subscriber);
        assertEquals(1, subscriber.posted.size());
    }

    @Test
    public void broadcastIsToasted() {
        RobotEnd.broadcast("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("收到全员广播 ：hello", ShadowToast.getTextOfLatestToast());
    }
}
