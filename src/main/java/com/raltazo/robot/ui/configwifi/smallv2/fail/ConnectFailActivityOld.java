/*
 * Older failure screen for robot network setup, with two click paths. onClick, set by hand on the
 * toolbar's right view, opens a network guide page. OnClick, wired by the view binder, handles
 * support, reconnect and the "already connected" prompt. Reconnect and "connected" both start a
 * new screen with CLEAR_TOP and finish this one. Support opens the FAQ page and keeps this screen
 * open.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.configwifi.smallv2.PrepareWiFiActivity;

public class ConnectFailActivityOld extends UI implements View.OnClickListener {
    @Bind(R.id.right_tv)
    TextView tvRight;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_connect_fail_old;
    }

    @Override
    protected void initView() {
        ItemInfo info = new ItemInfo();
        info.visible = false;
        info.title = "连网失败";
        setToolBar(R.id.toolbar, info);
        // The right view is enabled, labelled as a guide and given this activity as its listener,
        // because the binder does not route its clicks.
        tvRight.setEnabled(true);
        tvRight.setText("连网引导");
        tvRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only right_tv has this activity as listener, so any other id falls through and does
            // nothing.
            case R.id.right_tv:

                Intent intent = new Intent(this, DefaultWebActivity.class);
                intent.putExtra("url", "https://faq.example/h5/faq/index.html#/articles/robot/wifi-connect");
                startActivity(intent);

                break;
        }
    }

    @OnClick({R.id.btn_reconnect_ap, R.id.tv_connect_success_prompt,
            R.id.tv_contact_support})
    public void OnClick(View v) {
        Intent intent;
        switch (v.getId()) {

            // Opens the FAQ page and returns, so this screen stays open and the shared tail does
            // not run.
            case R.id.tv_contact_support:
                intent = new Intent(this, DefaultWebActivity.class);
                intent.putExtra("url", "https://faq.example/h5/faq/index.html#/");
                startActivity(intent);
                return;

            case R.id.tv_connect_success_prompt:
                intent = new Intent();
                // Same routing as in ConnectFailActivity. ZN322311 and ZN322321 check their bind
                // flags and pick MainActivity, or BindTipsActivity with robot_type; any other type
                // goes to MainActivity.
                String type = RobotSettings.getRobotType();
                Class<?> cls = null;
                if (type.equals("ZN322311")) {
                    if (getUserInfo().isHasSmallBind()) {
                        cls = MainActivity.class;
                    } else {
                        intent.putExtra("robot_type", type);
                        cls = BindTipsActivity.class;
                    }
                    intent.setClass(this, cls);
                } else if (type.equals("ZN322321")) {
                    if (getUserInfo().isHasSmallHomeBind()) {
                        cls = MainActivity.class;
                    } else {
                        intent.putExtra("robot_type", type);
                        cls = BindTipsActivity.class;
                    }
                    intent.setClass(this, cls);
                } else {
                    intent.setClass(this, MainActivity.class);
                }
                break;

            case R.id.btn_reconnect_ap:
                // Reconnect starts the setup flow again from PrepareWiFiActivity.
                intent = new Intent(this, PrepareWiFiActivity.class);
                break;

            default:
                return;
        }
        // Unlike ConnectFailActivity, CLEAR_TOP is applied to both the routing path and the
        // reconnect path here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
