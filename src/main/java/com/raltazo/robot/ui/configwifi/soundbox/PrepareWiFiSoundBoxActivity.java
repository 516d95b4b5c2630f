/*
 * Shows the preparation screen before the sound box is put on Wi‑Fi. getLayoutView supplies the
 * layout, and initView sets the toolbar title and wires three taps. The right toolbar text opens a
 * help web page. The start button opens InputWifiActivity and closes this screen. The tip text
 * shows a ConnectWiFiTipView dialog. The view binder fills the fields marked @Bind.
 */
package com.raltazo.robot.ui.configwifi.soundbox;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.net.config.ItemInfo;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.ui.configwifi.common.input.InputWifiActivity;
import com.raltazo.robot.view.ConnectWiFiTipView;

import java.io.Serializable;

/**
 * <p>
 * 乐迪儿童音箱准备联网提示页面
 * </p>
 */

public class PrepareWiFiSoundBoxActivity extends UI {
    @Bind(R.id.right_tv)
    TextView tvRight;
    @Bind(R.id.tv_connect_tip)
    TextView connect_tipTv;
    /**
     * Created on the first tip tap and kept, so later taps show the same dialog again instead of
     * building new ones.
     */
    private ConnectWiFiTipView mConnectWiFiTipView;

    @OnClick({R.id.right_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.right_tv:
                Intent intent = new Intent(this, DefaultWebActivity.class);
                // The help page address reaches DefaultWebActivity through the "url" extra.
                String url = "https://help.example/h5/faq/index.html#/articles/\u4e50\u8fea\u76ca\u667a\u673a\u5668\u4eba\uff08\u513f\u7ae5\u97f3\u7bb1\uff09/\u5e38\u89c1%20Q&A/\u5982\u4f55\u4e3a\u4e50\u8fea\u513f\u7ae5\u97f3\u7bb1\u8fde\u7f51";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_prepare_wifi_soundbox;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "乐迪连网";
        setToolBar(R.id.toolbar, item);
        tvRight.setText(R.string.connect_wifi_help);
        tvRight.setEnabled(true);

        findView(R.id.btn_begin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivtiy, InputWifiActivity.class);
                // The cast to Serializable picks one putExtra overload. A bare null would match
                // several reference-typed overloads and would not compile.
                intent.putExtra("robot_info", (Serializable) null);
                startActivity(intent);
                // Finishing here means pressing back on the Wi‑Fi input screen does not return to
                // this page.
                finish();
            }
        });

        //显示连网提示弹窗
        connect_tipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConnectWiFiTipView == null) {
                    mConnectWiFiTipView = new ConnectWiFiTipView(PrepareWiFiSoundBoxActivity.this, true, true);
                }
                mConnectWiFiTipView.show();
            }
        });
    }
}
