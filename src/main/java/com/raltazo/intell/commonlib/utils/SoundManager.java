package com.raltazo.intell.commonlib.utils;

import android.content.Context;

/**
 * Plays raw sounds through SoundPlayer, with no listener.
 */
public class SoundManager {
    private static SoundManager instance;
    private final Context context;

    private SoundManager(Context context) {
        // Keeping the application context stops this singleton from holding on to the caller's
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used. Every later call returns the same instance and
     * ignores its argument.
     */
    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context);
        }
        return instance;
    }

    public void play(int rawId) {
        SoundPlayer.play(context, rawId, null);
    }

    /**
     * Stops the sound playing, whichever it is.
     */
    public void stop(int rawId) {
        SoundPlayer.stop();
    }
}
