/*
 * Encodes the home network name and password as audio tones, plays them through the phone's
 * speaker, then moves on to the waiting screen. encode builds the whole PCM buffer first, tone
 * fills one 50 ms slot of it, and play hands the buffer to a static AudioTrack that is released on
 * replay and on destroy.
 */
package com.raltazo.robot.ui.configwifi.large;

import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.View;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.robot.common.UI;
import com.raltazo.robot.ui.configwifi.smallv2.RbtConnectingLoadingActivity;

import java.nio.charset.StandardCharsets;

/**
 * Sound-wave set-up for the large robots, which listen on their microphone: the home Wi-Fi
 * (extras wifi_ssid, wifi_password) is played as tones, then the robot is waited for as after
 * any other set-up.
 */
public class VoiceWifiActivity extends UI {
    static final int SAMPLE_RATE = 16000;
    /**
     * 800 samples per tone, which is 50 ms at 16 kHz.
     */
    static final int TONE_SAMPLES = SAMPLE_RATE / 20;
    private AudioTrack audioTrack;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_voice_wifi;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "声波连网";
        itemInfo.subtitle = "第 2/2 步";
        setToolBar(R.id.toolbar, itemInfo);
        final String ssid = getIntent().getStringExtra("wifi_ssid");
        final String password = getIntent().getStringExtra("wifi_password");
        ((TextView) findView(R.id.tv_wifi_ssid)).setText(ssid);
        findView(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null password is sent as empty, so an open network plays as the SSID followed
                // by a newline.
                play(encode(ssid + "\n" + (password == null ? "" : password)));
                startActivity(new Intent(mActivtiy, RbtConnectingLoadingActivity.class));
            }
        });
    }

    /**
     * 16-bit mono PCM: a 4500 Hz start tone, then each UTF-8 byte as two 50 ms tones, its high and
     * low nibble n at 500 + 200 * n Hz.
     */
    static byte[] encode(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        // One start slot plus two slots per byte, 800 samples each, 2 bytes per sample: 3 bytes
        // give (1 + 6) × 800 × 2 = 11200 bytes.
        byte[] pcm = new byte[(1 + 2 * data.length) * TONE_SAMPLES * 2];
        tone(pcm, 0, 4500);
        for (int i = 0; i < data.length; i++) {
            // The mask keeps negative UTF-8 bytes right: 0xE4 is -28, shifts to -2, and & 0xF
            // gives 14, so 3300 Hz. Nibble tones span 500 to 3500 Hz, all below the start tone.
            tone(pcm, 1 + 2 * i, 500 + 200 * (data[i] >> 4 & 0xF));
            tone(pcm, 2 + 2 * i, 500 + 200 * (data[i] & 0xF));
        }
        return pcm;
    }

    private static void tone(byte[] pcm, int index, int frequency) {
        for (int i = 0; i < TONE_SAMPLES; i++) {
            short sample = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * 16000);
            // Byte offset of sample i within slot index. Each sample is written low byte first.
            int at = (index * TONE_SAMPLES + i) * 2;
            pcm[at] = (byte) sample;
            pcm[at + 1] = (byte) (sample >> 8);
        }
    }

    private void play(byte[] pcm) {
        // Releases the previous track when the button is tapped again.
        if (audioTrack != null) {
            audioTrack.release();
        }
        // Static mode sized to the whole buffer, so all samples are written before play starts.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        audioTrack.write(pcm, 0, pcm.length);
        audioTrack.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }
}
