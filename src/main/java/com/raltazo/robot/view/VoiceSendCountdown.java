/*
 * Each tick marks the view as sending, advances its frame index and redraws it. onFinish resets
 * the view to frame 0 and clears the sending flag.
 */
package com.raltazo.robot.view;

import android.os.CountDownTimer;

/**
 * Steps VoiceView through its wave frames while a voice message is being sent.
 */
class VoiceSendCountdown extends CountDownTimer {
    final VoiceView view;

    VoiceSendCountdown(VoiceView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.isSending = true;
        // Wraps the index into 0..95, so frame 95 is followed by frame 0.
        view.mDrawIndex = (view.mDrawIndex + 1) % 96;
        view.invalidate();
    }

    @Override
    public void onFinish() {
        view.isSending = false;
        view.mDrawIndex = 0;
        view.invalidate();
    }
}
