/*
 * Rolls back a lock toggle that got no reply before the loading dialog's timeout. It dismisses the
 * dialog, unchecks the lock switch, hides the timer and cancels any countdown. The isShowing check
 * makes it do nothing when a reply already closed the dialog.
 */
package com.raltazo.robot.ui.control.avoid;

import android.view.View;

import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.view.LoadingDialog;

class LoadingTimeoutCallback implements LoadingDialog.TimeoutCallback {
    final AvoidDeepinActivity activity;

    LoadingTimeoutCallback(AvoidDeepinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
            // The toast asking to check the robot's network appears only when the phone itself
            // reports a network.
            if (NetworkUtil.isNetworkAvailable(activity.mActivtiy)) {
                ToastUtils.show("请检查乐迪网络是否正常");
            }

            activity.onShutBt.setChecked(false);
            activity.timerTv.setVisibility(View.GONE);
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
                activity.countDownTimer = null;
            }
        }
    }
}
