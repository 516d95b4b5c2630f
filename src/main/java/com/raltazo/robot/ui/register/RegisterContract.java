/*
 * Pairs the register screen's view with the presenter's two actions, sending a code and
 * registering. The view exposes the phone, password and code fields, the register button and the
 * SMS label.
 */
package com.raltazo.robot.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;

public class RegisterContract {

    interface ContractView extends BaseView {
        EditText getPhoneEditText();

        EditText getPasswordEdittext();

        EditText getCodeEditext();

        View getRegisterButton();

        TextView getSendSmsTextView();
    }

    interface ContractPresenter {
        void sendSmsCode();

        void register();
    }
}
