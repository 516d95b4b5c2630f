package com.raltazo.robot.ui.register;

import android.os.CountDownTimer;

/**
 * Shows the seconds left before a new code may be asked for, then lets the user ask again.
 */
class SmsCountDownTimer extends CountDownTimer {
    final RegisterPresenter presenter;

    SmsCountDownTimer(RegisterPresenter presenter, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    void startTimer() {
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division rounds down: 59999 ms left shows 59, and the last tick can show 0.
        presenter.view.getSendSmsTextView().setText(millisUntilFinished / 1000 + "S后重发");
    }

    @Override
    public void onFinish() {
        // isCounting is cleared before the label is restored.
        presenter.isCounting = false;
        presenter.view.getSendSmsTextView().setText("获取验证码");
    }
}
