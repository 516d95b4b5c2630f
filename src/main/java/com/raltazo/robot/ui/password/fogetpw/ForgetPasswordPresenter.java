/*
 * Drives the reset-password screen: it reads the phone, code and password from the view and
 * enables the submit button only when all three look complete. It sends the send-code and
 * reset-password requests through RobotServiceImpl. Results come back through separate callback
 * classes, which reach into this presenter's progressDialog, codeSending flag and view. A
 * successful send starts SmsCountDown, which blocks further sends until it finishes.
 */
package com.raltazo.robot.ui.password.fogetpw;

import android.text.Editable;
import android.text.TextWatcher;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.common.widget.ProgressDialog;
import com.raltazo.robot.api.RobotServiceImpl;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordContract.View2> implements
        ForgetPasswordContract.Presenter {

    /**
     * Created by resetPassword before the request starts; the login and reset callbacks dismiss
     * it.
     */
    ProgressDialog progressDialog;

    public ForgetPasswordPresenter(ForgetPasswordContract.View2 view) {
        super(view);
    }

    /**
     * True from a successful code send until SmsCountDown finishes; while it is set, sendSmsCode
     * does nothing.
     */
    boolean codeSending;

    private void loginByCode(final String phone, final String code) {
        // The callback keeps the phone and code so it can store them on success.
        RobotServiceImpl.getInstance().login(phone, code, new LoginCallback(this, phone,
                code));
    }

    public void startCountdown() {
        codeSending = true;
        // Runs 60 000 ms in total with a tick every 1 000 ms, so the label counts down about one
        // second per tick for a minute.
        SmsCountDown smsCountDown = new SmsCountDown(this, 60 * 1000, 1000);
        smsCountDown.start();
    }

    @Override
    public void sendSmsCode() {
        if (codeSending) return;
        String phone = view.getPhoneEditText().getText().toString();
        // An empty phone field makes the tap do nothing, and no message is shown.
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        RobotServiceImpl.getInstance().sendPasswordCode(phone, new SendCodeCallback(this));
    }

    public void addTextWatchers() {
        // The three watchers share one rule: submit is enabled only when the phone has exactly 11
        // characters, the code exactly 6 and the password at least one. Each watcher reads its own
        // field from s, the new text, and the other two fields from the view. Example: an 11-digit
        // phone, code "123456" and password "a" enable the button; deleting one phone digit
        // disables it.
        view.getPhoneEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 11&& view.getPasswordEdittext().getText().length() > 0 && view
                        .getCodeEditext().getText().length() == 6) {
                    view.getSendSmsTextView().setTextColor(context.getResources().getColor(R.color
                            .app_base_color));
                    view.getForgetButton().setEnabled(true);
                } else if (s.length() == 11) {
                    view.getSendSmsTextView().setTextColor(context.getResources().getColor(R.color
                            .app_base_color));
                } else {
                    view.getSendSmsTextView().setTextColor(context.getResources().getColor(R.color
                            .app_front_999));
                    view.getForgetButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.getPasswordEdittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (view.getPhoneEditText().getText().length() == 11 && s.length() > 0 && view
                        .getCodeEditext().getText().length() == 6) {
                    view.getForgetButton().setEnabled(true);
                } else {
                    view.getForgetButton().setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.getCodeEditext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6 && view.getPhoneEditText().getText().length() == 11 && view
                        .getPasswordEdittext().getText().length() > 0) {
                    view.getForgetButton().setEnabled(true);
                } else {
                    view.getForgetButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void resetPassword() {
        String phone = view.getPhoneEditText().getText().toString();
        String code = view.getCodeEditext().getText().toString();
        String password = view.getPasswordEdittext().getText().toString();
        // Any empty field ends the call silently: nothing is sent and no dialog is shown.
        if (StringUtils.isEmpty(password)) {
            return;
        }
        if (StringUtils.isEmpty(code)) {
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            return;
        }
        // The dialog is stored in a field before the request so ResetPasswordCallback can dismiss
        // it on either outcome.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTips("请稍候");
        progressDialog.show();
        RobotServiceImpl.getInstance().resetPassword(phone, password, code, new
                ResetPasswordCallback(this));
    }
}
