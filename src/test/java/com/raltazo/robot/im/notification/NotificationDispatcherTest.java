/*
 * Checks how NotificationHelper pairs requests sent to the robot with replies. A reply completes
 * the pending request with the same action, and a reply with an unknown action is ignored. A
 * request that gets no reply fails after a timeout, and platform events go to the listener without
 * completing any request.
 */
package com.raltazo.robot.im.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.RobotEnd;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.raltazo.robot.bzcomponent.entity.Volume;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import testsupport.ImRobot;

@RunWith(RobolectricTestRunner.class)
public class NotificationDispatcherTest {
    final List<String> results = new ArrayList<>();

    /**
     * Records each outcome as the name plus ok or error in results, so the order of completions
     * can be asserted.
     */
    class Recorder implements Callback<ChannelInfo> {
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        public void onSuccess(ChannelInfo object) {
            results.add(name + " ok");
        }

        public void onError(NotificationException e) {
            results.add(name + " error");
        }
    }

    @Before
    public void setUp() {
        ImRobot.start();
    }

    @Test
    public void replyMatchedByActionSucceedsAndSilenceTimesOut() {
        Volume volume = NotificationHelper.readObject("volume_template.json", Volume.class);
        volume.getContent().setOper("down");
        NotificationHelper.getInstance().sendRequest(ImRobot.ROBOT, volume, new Recorder("volume"));
        // Only oper is replaced; the template supplies action 103.
        assertEquals("{\"action\":\"103\",\"content\":{\"oper\":\"down\"}}", RobotEnd.received().get(0).getContent());
        NotificationHelper.getInstance().sendRequest(ImRobot.ROBOT, "{\"action\":\"402\"}", new Recorder("pause"));
        // Action 999 matches no pending request and is dropped; 103 completes only the volume
        // request, so pause is still waiting.
        RobotEnd.reply(ImRobot.ROBOT, "{\"action\":\"999\"}");
        RobotEnd.reply(ImRobot.ROBOT, "{\"action\":\"103\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[volume ok]", results.toString());

        // Five seconds with no reply fail pause with an error, and the 402 reply that follows adds
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        RobotEnd.reply(ImRobot.ROBOT, "{\"action\":\"402\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[volume ok, pause error]", results.toString());
    }

    @Test
    public void platformEventsGoToTheListenerNotToRequests() {
        final List<String> events = new ArrayList<>();
        NotificationHelper.getInstance().setListener(new NotificationListener() {
            public void onNotification(CustomNotification notification) {
                events.add(notification.getContent());
            }
        });
        NotificationHelper.getInstance().sendRequest(ImRobot.ROBOT, "{\"action\":\"103\"}", new Recorder("volume"));
        // This event carries action 103 but goes to the listener, and the pending volume request
        // stays open.
        RobotEnd.platform("{\"action\":\"103\",\"id\":\"robot.network.connected\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertEquals(0, results.size());
    }
}
