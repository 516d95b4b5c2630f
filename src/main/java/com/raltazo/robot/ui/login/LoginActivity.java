/*
 * Reads the phone and password fields, sends them to the login API behind a loading indicator, and
 * links to password reset and sign-up. LoginCallback completes the flow: it hides the indicator
 * and calls onLoginSuccess, which replaces the whole task with the main screen.
 */
package com.raltazo.robot.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.net.config.ItemInfo;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.MainActivity;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.ui.password.fogetpw.ForgetPasswordActivity;
import com.raltazo.robot.ui.register.RegisterActivity;

/**
 * Phone and password login. On success the account is stored and the main screen opens.
 */
public class LoginActivity extends UI {
    EditText phoneEt;
    EditText passwordEt;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "登录";
        item.visible = false;
        setToolBar(R.id.toolbar, item);

        phoneEt = findView(R.id.phone_et);
        passwordEt = findView(R.id.password_et);
        findView(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneEt.getText().toString();
                String password = passwordEt.getText().toString();
                // Shown before the request; LoginCallback hides it on both success and error.
                showLoading();
                // The typed values also go to the callback, so it can store the account once the
                // server accepts them.
                RobotServiceImpl.getInstance().login(phone, password, new LoginCallback(LoginActivity.this, phone, password));
            }
        });
        findView(R.id.forget_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
        findView(R.id.register_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }

    void onLoginSuccess() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything below it, so back cannot
        // return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
