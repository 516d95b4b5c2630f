package com.raltazo.intell.commonlib.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound at a time. Starting a sound stops the one playing.
 */
public class SoundPlayer {
    private static MediaPlayer player;
    private static PlayListener listener;

    public interface PlayListener {
        void onStart();

        void onFinish();

        void onInterrupt();
    }

    /**
     * The listener may be null. A resource that is not a playable sound plays nothing.
     */
    public static void play(Context context, int rawId, PlayListener playListener) {
        // The earlier sound is released, and its listener gets onInterrupt, before the new
        // listener is stored.
        stop();
        // rawId 0 is never a resource, so it is not looked up. create returns null when the
        // resource can't be prepared.
        player = rawId == 0 ? null : MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        // The listener is stored only once a player exists, so a failed play never calls it.
        listener = playListener;
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Read before release(), which clears the field.
                PlayListener finished = listener;
                release();
                if (finished != null) {
                    finished.onFinish();
                }
            }
        });
        player.start();
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Stops the sound playing, if any; its listener hears onInterrupt.
     */
    public static void stop() {
        PlayListener interrupted = listener;
        // onInterrupt fires only when a player was actually released, never when nothing was
        // playing.
        if (release() && interrupted != null) {
            interrupted.onInterrupt();
        }
    }

    /**
     * Returns whether a player existed. The player and the listener are always cleared together.
     */
    private static boolean release() {
        if (player == null) {
            return false;
        }
        player.release();
        player = null;
        listener = null;
        return true;
    }
}
