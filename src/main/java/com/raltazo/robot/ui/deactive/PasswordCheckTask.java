/*
 * Hides the loading indicator, then decides whether deactivation may go ahead. With no network it
 * shows a toast and stops. Otherwise it compares the entered password with the stored account
 * password and calls deActive only on a match.
 */
package com.raltazo.robot.ui.deactive;

import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.AccountStore;

class PasswordCheckTask implements Runnable {
    final VerifyPasswordActivity activity;
    final String password;

    PasswordCheckTask(VerifyPasswordActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void run() {
        activity.hiddenLoading();
        if (!NetworkUtil.isNetworkAvailable(activity.mActivtiy)) {
            ToastUtils.show("网络不可用");
            return;
        }

        if (password.equals(AccountStore.getPassword())) {
            activity.deActive();
        } else {
            ToastUtils.show("密码错误");
        }
    }
}
