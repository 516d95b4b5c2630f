/*
 * Screen for users who are not logged in, offering login or registration. When SplashActivity
 * starts it with the ad action, it also opens the ad link in DefaultWebActivity on top of itself,
 * so going back returns to this choice.
 */
package com.raltazo.robot.ui.splash;

import android.content.Intent;
import android.view.WindowManager;

import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.ui.login.LoginActivity;
import com.raltazo.robot.ui.register.RegisterActivity;

/**
 * 未登录时选择登录或注册
 */

public class NewUserRouterActivity extends UI {

    @Override
    protected int getLayoutView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_new_user;
    }

    @Override
    protected void initView() {
        String action = getIntent().getAction();
        // SplashActivity sets this action and the AdvertiseWebData extra when the user taps an ad
        // that has a link. Any other launch just shows the two buttons.
        if("AdvertiseWebAction".equals(action))
        {
            String url = getIntent().getStringExtra("AdvertiseWebData");
            Intent intent=new Intent(this, DefaultWebActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }


    /**
     * This screen is not finished after starting login or register, so pressing back returns here.
     */
    @OnClick(R.id.login_tv)
    public void onLoginClick() {
        Intent intent=new Intent(NewUserRouterActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.regist_tv)
    public void onRegisterClick() {
        Intent intent = new Intent(NewUserRouterActivity.this,
                RegisterActivity.class);
        startActivity(intent);
    }
}
