/*
 * Receives SoundPlayer playback events for the music selection screen; its start, finish and
 * interrupt handlers are empty, so playback changes nothing on screen.
 */
package com.raltazo.robot.ui.steam.select;

import com.raltazo.intell.commonlib.utils.SoundPlayer;

class MusicPlayCallback implements SoundPlayer.PlayListener {
    final SteamSelectMusicActivity activity;

    MusicPlayCallback(SteamSelectMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onInterrupt() {

    }
}
