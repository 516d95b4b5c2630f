/*
 * Final screen of the small-robot set-up, whose done button returns to the main screen.
 */
package com.raltazo.robot.ui.configwifi.smallv1;

import android.content.Intent;
import android.view.View;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.robot.MainActivity;
import com.raltazo.robot.common.UI;

/**
 * Shown once the home Wi-Fi went to the robot; done goes back to the main screen.
 */
public class ConnectResultAtivity extends UI {

    @Override
    protected int getLayoutView() {
        return R.layout.activity_connect_result;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "机器人正在连网";
        itemInfo.visible = false;
        setToolBar(R.id.toolbar, itemInfo);
        findView(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivtiy, MainActivity.class);
                // CLEAR_TOP finishes every activity above an existing MainActivity, so the set-up
                // screens leave the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Also closes this screen when there was no earlier MainActivity to clear down to.
                finish();
            }
        });
    }
}
