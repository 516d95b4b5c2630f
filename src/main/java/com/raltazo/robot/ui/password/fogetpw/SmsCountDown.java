/*
 * Counts down the resend delay on the send-code label. Each tick greys the label and shows the
 * seconds left. When time runs out, it restores the label's color and text and clears the
 * presenter's codeSending flag.
 */
package com.raltazo.robot.ui.password.fogetpw;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.CountDownTimerBase;

class SmsCountDown extends CountDownTimerBase {

    final ForgetPasswordPresenter presenter;

    SmsCountDown(ForgetPasswordPresenter presenter, long millisInFuture, long
            countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        presenter.view.getSendSmsTextView().setTextColor
                (presenter.context.getResources().getColor(R.color.app_front_999));
        // Integer division drops the fraction, so 59 500 ms left shows as 59.
        presenter.view.getSendSmsTextView().setText
                (millisUntilFinished / 1000 + "S后重发");
    }

    @Override
    public void onFinish() {
        presenter.codeSending = false;
        presenter.view.getSendSmsTextView().setTextColor
                (presenter.context.getResources().getColor(R.color.app_base_color));
        presenter.view.getSendSmsTextView().setText("获取验证码");
    }
}
