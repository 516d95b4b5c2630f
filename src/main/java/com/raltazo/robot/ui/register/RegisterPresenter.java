/*
 * Drives a sign-up screen. It watches the phone, password and code fields to enable the register
 * button and tint the send-code label, asks RobotServiceImpl for an SMS code for the entered
 * phone, and submits the phone, password and code to create an account. Each network call gets a
 * callback object that holds this presenter, plus the phone and the code or password where given,
 * so replies are handled outside this class. The isCounting flag links sendSmsCode to
 * startCountdown: once a countdown starts, further code requests are ignored. addTextWatchers
 * reads every field through the view, so the view's fields must exist before it runs.
 */
package com.raltazo.robot.ui.register;

import android.text.Editable;
import android.text.TextWatcher;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.uikit.BasePresenter;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.common.widget.ProgressDialog;

public class RegisterPresenter extends BasePresenter<RegisterContract.ContractView> implements RegisterContract.ContractPresenter {

    /**
     * Set true by startCountdown; while true, sendSmsCode returns without a request. Nothing in
     * this class sets it back to false.
     */
    boolean isCounting;

    public RegisterPresenter(RegisterContract.ContractView contractView) {
        super(contractView);
    }


    /**
     * Logs in with the phone and the received code; LoginCallback gets this presenter and both
     * values.
     */
    final void verifyCode(String phone, String code) {
        RobotServiceImpl.getInstance()
                .login(phone, code, new LoginCallback(this, phone, code));


    }

    public void startCountdown() {
        // Raised before the timer starts, so a tap during the countdown is already blocked.
        isCounting = true;
        // 60 * 1000 = 60000 ms in total with a 1000 ms step gives about 60 one-second ticks.
        new SmsCountDownTimer(this, 60 * 1000, 1000).startTimer();
    }

    @Override
    public void sendSmsCode() {
        if (isCounting)
            return;
        String phone = view.getPhoneEditText().getText().toString();
        // An empty phone field sends nothing. Its length is not checked here, only by the text
        // watchers.
        if (StringUtils.isEmpty(phone)) {
            return;
        }


        RobotServiceImpl.getInstance().sendAuthCode(phone, new SendCodeCallback(this));

    }

    /**
     * Created in register and kept as a field rather than a local, so the dialog shown there stays
     * reachable after register returns.
     */
    ProgressDialog progressDialog;

    /**
     * All three watchers apply one rule to the register button: the phone has exactly 11
     * characters, the password is non-empty, and the code has exactly 6 characters. Each watcher
     * takes its own field's new text from charSequence and reads the other two fields from the
     * view, so the rule holds whichever field changes last.
     */
    public void addTextWatchers() {
        view.getPhoneEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A full match enables the button. An 11-character phone alone only tints the
                // send-code label and leaves the button as it was.
                if (charSequence.length() == 11 && view.getPasswordEdittext().getText().length() > 0 && view.getCodeEditext().getText().length() == 6) {
                    view.getRegisterButton().setEnabled(true);
                    view.getSendSmsTextView().setTextColor(context.getResources().getColor(R.color.app_base_color));
                } else if (charSequence.length() == 11) {
                    view.getSendSmsTextView().setTextColor(context.getResources().getColor(R.color.app_base_color));
                } else {
                    // Any other phone length disables the button and greys the send-code label.
                    view.getRegisterButton().setEnabled(false);
                    view.getSendSmsTextView().setTextColor(context.getResources().getColor(R.color.app_front_999));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view.getPasswordEdittext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (view.getPhoneEditText().getText().length() == 11 && charSequence.length() > 0 && view.getCodeEditext().getText().length() == 6) {
                    view.getRegisterButton().setEnabled(true);
                } else {
                    view.getRegisterButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        view.getCodeEditext().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() == 6 && view.getPhoneEditText().getText().length() == 11 && view.getPasswordEdittext().getText().length() > 0) {
                    view.getRegisterButton().setEnabled(true);
                } else {
                    view.getRegisterButton().setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void register() {
        String phone = view.getPhoneEditText().getText().toString();
        String code = view.getCodeEditext().getText().toString();
        String pwd = view.getPasswordEdittext().getText().toString();

        // Any empty field stops here silently, with no dialog and no request.
        if (StringUtils.isEmpty(pwd) || StringUtils.isEmpty(code) || StringUtils.isEmpty(phone)) {
            return;
        }
        // The dialog is shown before createAccount so it covers the wait. RegisterCallback
        // receives the phone and password but not the code.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTips("请稍候");
        progressDialog.show();
        RobotServiceImpl.getInstance().createAccount(phone, pwd, code, new RegisterCallback(this, phone, pwd));


    }
}
