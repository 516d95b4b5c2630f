/*
 * Pairs the reset-password screen with its presenter. View2 exposes the screen's input widgets and
 * a success callback, while Presenter declares the two user actions: sending the SMS code and
 * resetting the password.
 */
package com.raltazo.robot.ui.password.fogetpw;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.intell.commonlib.uikit.BaseView;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;

public class ForgetPasswordContract {

    interface View2 extends BaseView {

        EditText getPhoneEditText();

        EditText getCodeEditext();

        EditText getPasswordEdittext();

        ImageView getEyeIv();

        Button getForgetButton();

        TextView getSendSmsTextView();

        void resetPasswordOk(ConfigPW bean);
    }

    interface Presenter {

        void sendSmsCode();

        void resetPassword();

    }
}
