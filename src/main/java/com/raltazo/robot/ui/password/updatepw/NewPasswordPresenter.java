/*
 * Sends the password change request. It reads the new text from the view's field, pairs it with
 * the stored current password and hands the result to an UpdatePasswordCallback bound to this
 * presenter.
 */
package com.raltazo.robot.ui.password.updatepw;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.common.AccountStore;
import com.raltazo.robot.api.RobotServiceImpl;

public class NewPasswordPresenter extends BasePresenter<PasswordContract.View2> implements PasswordContract.Presenter {

    public NewPasswordPresenter(PasswordContract.View2 view) {
        super(view);
    }

    @Override
    public void updatePassword() {
        String newPassword = view.getPwEt().getText().toString();
        // Empty text sends nothing, and no callback follows.
        if(!StringUtils.isEmpty(newPassword)) {
            // The stored password from AccountStore is sent as the old password, together with the
            // new one.
            RobotServiceImpl.getInstance().updatePassword(AccountStore.getPassword(),newPassword,new UpdatePasswordCallback(this));
        }
    }
}
