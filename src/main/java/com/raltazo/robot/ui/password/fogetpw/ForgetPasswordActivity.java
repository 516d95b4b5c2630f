/*
 * Screen where a user enters a phone number, an SMS code and a new password to reset the password.
 * The activity owns the widgets and hands them to ForgetPasswordPresenter through the View2
 * getters. The presenter reads the input, toggles the submit button and sends the requests, then
 * calls resetPasswordOk so the activity can return to login. Button clicks check the password
 * locally before handing off to the presenter.
 */
package com.raltazo.robot.ui.password.fogetpw;

import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.ConfigPW;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.ui.login.LoginActivity;
import com.raltazo.robot.utils.NameValidator;

public class ForgetPasswordActivity extends UI
        implements ForgetPasswordContract.View2, View.OnTouchListener {

    /**
     * Created in initView; every click handler relies on it, so none may run before initView.
     */
    ForgetPasswordPresenter forgetPwPresenter;

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.getcode_tv)
    TextView getcodeTv;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.Eye_Iv)
    ImageView eyeIv;
    @Bind(R.id.btn_forget_pw)
    Button btnForgetPw;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    @Override
    protected int getLayoutView() {
        return R.layout.activit_forget_pw;
    }

    @OnClick(R.id.btn_forget_pw)
    public void forgetPwClick() {
        // Accepts 6 to 32 characters inclusive: a 5- or 33-character password shows a length error
        // toast and stops before any request.
        if (etPassword.getText().length() < 6 || etPassword.getText().length() > 32) {
            ToastUtils.show("密码长度错误");
            return;
        }
        if (!NameValidator.hasNoSpace(etPassword.getText().toString())) {
            ToastUtils.show("密码不能含有空格");
            return;
        }
        // Reached only when the length and no-space checks pass; the presenter then checks that
        // all three fields are non-empty.
        forgetPwPresenter.resetPassword();
    }

    @OnClick(R.id.getcode_tv)
    public void sendSMSCodeClick() {
        forgetPwPresenter.sendSmsCode();
    }

    public void clearEditFocus() {
        showKeyboard(false);
    }

    @OnClick(R.id.Eye_Iv)
    public void onEyeClick() {
        // Only the exact visible-password input type counts as shown, and then the toggle hides
        // the text. Any other type, including the initial one, makes it visible.
        if ((etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD))) {
            eyeIv.setImageResource(R.drawable.btn_eyes_invisible);
            etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password, 0, 0, 0);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            eyeIv.setImageResource(R.drawable.btn_eyes_visible);
            etPassword.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_password, 0, 0, 0);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        etPassword.setSelection(etPassword.getText().length());
    }

    @Override
    protected void initView() {
        ItemInfo titleInfo = new ItemInfo();
        titleInfo.title = "忘记密码";
        setToolBar(R.id.toolbar, titleInfo);
        forgetPwPresenter = new ForgetPasswordPresenter(this);
        // Submit stays disabled until the presenter's text watchers see an 11-character phone, a
        // 6-character code and a non-empty password.
        btnForgetPw.setEnabled(false);
        showKeyboardDelayed(etPhone);
        // Must follow the presenter's creation, because the watchers are registered through it.
        forgetPwPresenter.addTextWatchers();
        scrollView.setOnTouchListener(this);
    }

    @Override
    public EditText getPhoneEditText() {
        return etPhone;
    }

    @Override
    public EditText getCodeEditext() {
        return etCode;
    }

    @Override
    public EditText getPasswordEdittext() {
        return etPassword;
    }

    @Override
    public ImageView getEyeIv() {
        return eyeIv;
    }

    @Override
    public Button getForgetButton() {
        return btnForgetPw;
    }

    @Override
    public TextView getSendSmsTextView() {
        return getcodeTv;
    }

    @Override
    public void resetPasswordOk(ConfigPW bean) {
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, an existing login screen in the task is reused and everything above it
        // is removed; finish closes this screen in either case. The bean is not read.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearEditFocus();
                break;
            case MotionEvent.ACTION_MOVE:
                clearEditFocus();
                break;
        }
        // Returning false leaves the event to the ScrollView, so scrolling still works while the
        // keyboard is hidden on touch down or move.
        return false;
    }
}
