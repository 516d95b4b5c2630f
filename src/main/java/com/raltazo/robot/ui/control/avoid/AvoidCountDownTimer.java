/*
 * Runs the sleep-lock countdown for AvoidDeepinActivity. Each tick rewrites timerTv with the
 * remaining time. When time runs out, it hides timerTv and unchecks the lock switch. It writes
 * straight to the activity's views, which is why the activity cancels it in onDestroy.
 */
package com.raltazo.robot.ui.control.avoid;

import android.view.View;

import com.raltazo.intell.commonlib.utils.CountDownTimerBase;
import com.raltazo.robot.utils.DurationFormatter;

class AvoidCountDownTimer extends CountDownTimerBase {
    final AvoidDeepinActivity activity;

    AvoidCountDownTimer(AvoidDeepinActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The cast binds before the division, so 90500 ms becomes int 90500 and then 90 seconds
        // for formatDuration.
        activity.timerTv.setText(DurationFormatter.formatDuration((int) millisUntilFinished / 1000) + "后自动解除休眠");
    }

    @Override
    public void onFinish() {
        activity.timerTv.setVisibility(View.GONE);
        activity.onShutBt.setChecked(false);
    }
}
