/*
 * Countdown for the robot-connecting screen. Partway through, it reveals the failure button on
 * RbtConnectingLoadingActivity. When time runs out, it replaces that screen with
 * ConnectFailActivity. The activity reference is held for the timer's whole life, and the tick
 * callback reads its volumnFailBtn field directly.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import com.raltazo.intell.commonlib.utils.CountDownTimerBase;
import com.raltazo.robot.ui.configwifi.smallv2.fail.ConnectFailActivity;

class ConnectCountdownTimer extends CountDownTimerBase {
    final RbtConnectingLoadingActivity activity;

    ConnectCountdownTimer(RbtConnectingLoadingActivity rbtConnectingLoadingActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = rbtConnectingLoadingActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // This uses integer division, so any remaining time from 20000 to 20999 ms gives 20 and
        // the reveal happens about twenty seconds before the end. With a tick interval under one
        // second, more than one tick could match.
        if (millisUntilFinished / 1000 == 20) {
            activity.volumnFailBtn.setVisibility(View.VISIBLE);
            ObjectAnimator rightFailAnim = ObjectAnimator.ofFloat(activity.volumnFailBtn, "alpha", 0f, 1f);
            ObjectAnimator rightFailTranslate = ObjectAnimator.ofFloat(activity.volumnFailBtn, "translationY", 50f, 0f);

            AnimatorSet btnAnimSet = new AnimatorSet();
            btnAnimSet.playTogether(rightFailAnim, rightFailTranslate);
            btnAnimSet.setDuration(1500);
            rightFailAnim.start();
        }
    }

    @Override
    public void onFinish() {
        // 连接超时，跳到连接失败界面
        activity.startActivity(new Intent(activity, ConnectFailActivity.class));
        // Finishing after the start takes the loading screen off the back stack, so Back from the
        // failure screen does not return to it.
        activity.finish();
    }
}
