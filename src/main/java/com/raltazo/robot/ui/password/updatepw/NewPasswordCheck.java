/*
 * Runs on the scheduler after a save click. It hides loading, then checks the new password in
 * order: length, spaces, then difference from the stored password. Only a password that passes all
 * three reaches the presenter's updatePassword, which sends the request.
 */
package com.raltazo.robot.ui.password.updatepw;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.utils.NameValidator;

class NewPasswordCheck implements Runnable {
    final NewPasswordActivity activity;
    final String password;
    NewPasswordCheck(NewPasswordActivity verifyPasswordActivity, String name) {
        activity=verifyPasswordActivity;
        password=name;

    }

    @Override
    public void run() {
        activity.hiddenLoading();
        // The length must be 6 to 32 characters inclusive, e.g. "abc12" (5) is rejected and a
        // 32-character password passes.
        if(password.length()<6||password.length()>32){
            ToastUtils.show("密码长度错误");
        }else {
            // This check reads the field's current text, not the captured password, so edits made
            // during the 300 ms delay affect it.
            if(NameValidator.hasNoSpace(activity.etPassword.getText().toString())){
                // Compares the new password with the stored account password; an identical value
                // is refused before any request is made.
                if(password.equals(AccountStore.getPassword())){
                    ToastUtils.show("与原密码不能相同");
                }else {
                    activity.newPasswordPresenter.updatePassword();
                }
            }else {
                ToastUtils.show("密码不能含有空格");
            }
        }
    }
}
