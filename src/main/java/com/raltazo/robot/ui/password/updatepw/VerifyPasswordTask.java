package com.raltazo.robot.ui.password.updatepw;

import android.content.Intent;

import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.AccountStore;

/**
 * Runs on the scheduler after a next click. It hides loading, requires an available network, then
 * compares the typed password with the stored one. A match starts NewPasswordActivity; a mismatch
 * shows an error message.
 */
class VerifyPasswordTask implements Runnable {
    final VerifyPasswordActivity activity;
    final String password;
    VerifyPasswordTask(VerifyPasswordActivity verifyPasswordActivity, String name) {
        activity=verifyPasswordActivity;
        password=name;

    }

    @Override
    public void run() {
        activity.hiddenLoading();
        // The network check comes first, so with no network the password is never compared.
        if(!NetworkUtil.isNetworkAvailable(activity.mActivtiy)){
            ToastUtils.show("网络不可用");
        }else {
            // The comparison is local, against the stored password; no request is made here.
            if(password.equals(AccountStore.getPassword())){
                activity.startActivity(new Intent(activity,NewPasswordActivity.class));
                // Clears any input-method composition left in the field after the next screen is
                // started.
                activity.etPassword.clearComposingText();

            }else {
                ToastUtils.show("密码错误");
            }
        }
    }
}
