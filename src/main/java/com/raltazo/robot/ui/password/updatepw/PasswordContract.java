/*
 * Defines the calls between the new-password screen and its presenter: the view exposes its
 * password field and a success hook, and the presenter offers updatePassword.
 */
package com.raltazo.robot.ui.password.updatepw;

import android.widget.EditText;

import com.raltazo.intell.commonlib.uikit.BaseView;

public interface PasswordContract {
    interface View2 extends BaseView {

        EditText getPwEt();
        /**
         * Called by the request callback after a successful update.
         */
        void newPasswordSuccess();
    }

    interface Presenter {
        void updatePassword();
    }
}
