/*
 * Robolectric test that the large robot's voice setup screen plays the home network as audio tones
 * and then moves on to the connecting screen. A listener on ShadowAudioTrack copies each buffer
 * written to an audio track into played. This lets the test count the bytes produced by one tap on
 * send.
 */
package com.raltazo.robot.ui.configwifi.large;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.ui.configwifi.smallv2.RbtConnectingLoadingActivity;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class VoiceWifiActivityTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, audio, format) -> played.write(audio, 0, audio.length);

    @After
    public void tearDown() {
        // ShadowAudioTrack keeps its listeners in static state, so this one is removed after each
        // test to stop it collecting audio for later tests.
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    @Test
    public void homeWifiIsPlayedAsTonesThenTheRobotIsAwaited() {
        ShadowAudioTrack.addAudioDataListener(speaker);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VoiceWifiActivity.class)
                .putExtra("wifi_ssid", "Home").putExtra("wifi_password", "pw").putExtra("wifi_type", "WPA-PSK");
        VoiceWifiActivity activity = Robolectric.buildActivity(VoiceWifiActivity.class, start).setup().get();
        assertEquals("Home", ((TextView) activity.findViewById(R.id.tv_wifi_ssid)).getText().toString());

        activity.findViewById(R.id.btn_send).performClick();

        // a start tone, then two tones for each of the 7 bytes of "Home\npw", 50 ms of 16-bit samples each
        assertEquals((1 + 2 * 7) * 800 * 2, played.size());
        assertEquals(RbtConnectingLoadingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
