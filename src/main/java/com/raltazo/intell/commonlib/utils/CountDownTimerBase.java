package com.raltazo.intell.commonlib.utils;

import android.os.CountDownTimer;

/**
 * A CountDownTimer whose start() returns this type, so a started timer can be kept in a field of
 * it. Ticks and the finish come on the main thread.
 */
public abstract class CountDownTimerBase {
    private final CountDownTimer timer;

    public CountDownTimerBase(long millisInFuture, long countDownInterval) {
        // Wrapped rather than extended, because CountDownTimer.start() returns CountDownTimer and
        // this class needs start() to return its own type.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerBase.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimerBase.this.onFinish();
            }
        };
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public CountDownTimerBase start() {
        timer.start();
        // Lets a timer be made, started and stored in one statement: timer = new X(...).start().
        return this;
    }

    public void cancel() {
        // After cancel no further onTick or onFinish arrives.
        timer.cancel();
    }
}
