/*
 * Checks RtcSignalling's state sync, using a listener that turns every callback into a string in a
 * queue. The first test shows that send returns -1 before start. It also shows that, once started,
 * the same state message repeats until an acknowledgement (command 100 with the same serial)
 * arrives, and nothing is sent after that. The second test shows that each received state is
 * acknowledged. A repeat of a serial already seen is acknowledged again but is not reported as a
 * change.
 */
package com.netease.nrtc.engine.signalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RtcSignallingTest {
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    final RtcSignalling signalling = new RtcSignalling(new RtcSignalling.SignallingListener() {
        public void onMuteChanged(long uid, boolean audiomute) { events.add("mute " + uid + " " + audiomute); }
        public void onCameraChanged(long uid, boolean videomute) { events.add("camera " + uid); }
        public void onModeChanged(long uid, int mode) { events.add("mode " + uid); }
        public void onKeyFrameRequested(long uid) { events.add("key " + uid); }
        public void onSend(String data, long uid) { events.add("send " + uid + " " + data); }
    });

    /**
     * Waits at most two seconds, so a missing event shows up as null in the asserts instead of a
     * hang.
     */
    String next() throws InterruptedException {
        return events.poll(2, TimeUnit.SECONDS);
    }

    @Test
    public void stateIsResentUntilAcknowledged() throws Exception {
        assertEquals(-1, signalling.send(RtcSignalling.SignallingCommand.SYNC_AUDIO_MUTE,
                new RtcSignalling.SyncState(true, false, 0), new ArrayList<>(Arrays.asList(7L))));
        signalling.start();
        signalling.send(RtcSignalling.SignallingCommand.SYNC_AUDIO_MUTE,
                new RtcSignalling.SyncState(true, false, 0), new ArrayList<>(Arrays.asList(7L)));
        // The expected send goes to uid 0 although the target list holds 7, and it carries serial
        // 0.
        String sent = "send 0 {\"c\":2,\"v\":{\"serial\":0,\"mute\":true}}";
        assertEquals(sent, next());
        assertEquals(sent, next());
        signalling.onReceive("{\"c\":100,\"v\":{\"serial\":0}}", 7);
        // The pause lets a resend that was already due before the acknowledgement arrive, and
        // clear then drops it. The 700 ms poll therefore sees only what is sent after
        // acknowledgement.
        Thread.sleep(400);
        events.clear();
        assertNull(events.poll(700, TimeUnit.MILLISECONDS));
        signalling.shutdown();
    }

    @Test
    public void receivedStateIsAcknowledgedAndStaleOnesIgnored() throws Exception {
        signalling.start();
        signalling.onReceive("{\"c\":2,\"v\":{\"serial\":3,\"mute\":true}}", 9);
        signalling.onReceive("{\"c\":2,\"v\":{\"serial\":3,\"mute\":true}}", 9);
        signalling.onReceive("{\"c\":2,\"v\":{\"serial\":4,\"mute\":false}}", 9);
        String ack3 = "send 9 {\"c\":100,\"v\":{\"serial\":3}}";
        assertEquals(Arrays.asList(ack3, "mute 9 true", ack3, "send 9 {\"c\":100,\"v\":{\"serial\":4}}", "mute 9 false"),
                Arrays.asList(next(), next(), next(), next(), next()));
        signalling.shutdown();
    }
}
