/*
 * Screen shown after robot network setup fails. One click handler offers three actions: a
 * customer-service menu on the toolbar's right icon, a retry button, and a prompt for when the
 * robot did connect after all. The retry and "connected" paths read the stored robot type from
 * RobotSettings to choose the next screen, and the "connected" path also checks the user's bind
 * flags. Paths that leave this screen start the next activity and then finish this one; the menu
 * and the QR-scan path keep it open.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.ScanQrCodeActivity;
import com.raltazo.robot.ui.configwifi.smallv2.ConfigWifiBaseActivity;
import com.raltazo.robot.ui.configwifi.soundbox.PrepareWiFiSoundBoxActivity;
import com.raltazo.robot.utils.QQChatUtils;
import com.google.zxing.integration.android.IntentIntegrator;

/**
 * <h1>连接失败界面</h1>
 * <p>1、可以选择扫码  重新匹配</p>
 * <p>2、联系客服</p>
 */
public class ConnectFailActivity extends ConfigWifiBaseActivity {


    /**
     * Toolbar right view, used here as an icon-only button. The view binder sets this field and
     * also routes its clicks to OnClick.
     */
    @Bind(R.id.right_tv)
    TextView rightTv;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_connect_fail;
    }

    @Override
    protected void initView() {
        ItemInfo info = new ItemInfo();
        info.title = "连网失败";
        info.visible = false;
        // The text is cleared and a background drawable set so the view shows only the
        // customer-service icon. It is enabled and made visible so it can take clicks.
        rightTv.setText("");
        rightTv.setEnabled(true);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setBackgroundResource(R.drawable.icon_customer_service);
        setToolBar(R.id.toolbar, info);

        // Only robot type ZN322331 changes the wording, turning the scan button into a plain
        // retry; every other type keeps the layout's texts.
        String type = RobotSettings.getRobotType();
        if (type.equals("ZN322331")) {
            Button scanBtn = (Button) findViewById(R.id.btn_scan_ledi);
            scanBtn.setText("重新连网");
            TextView tv = (TextView) findViewById(R.id.textView12);
            tv.setText("连网失败，请重试！");
        }
    }

    @OnClick({R.id.btn_scan_ledi, R.id.right_tv, R.id.tv_connect_success_prompt})
    public void OnClick(View v) {
        Intent intent;
        // intent starts unassigned. Every case that breaks to the shared start below assigns it,
        // and all the others return.
        switch (v.getId()) {
            case R.id.right_tv:
                // The index passed to the listener follows this array's order: 0 opens the FAQ
                // page in DefaultWebActivity, 1 opens the dialler with the service number, and 2
                // opens a chat through QQChatUtils.
                final String[] temp = {"故障排除 & 常见问题", "拨打客服电话", "QQ 咨询客服"};
                new AlertDialog.Builder(mActivtiy).setItems(temp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = null;
                        switch (which) {
                            case 0:
                                intent = new Intent(mActivtiy, DefaultWebActivity.class);
                                intent.putExtra("url", "https://faq.example/h5/faq/index.html#/");
                                break;
                            case 1:
                                // ACTION_DIAL only fills in the number; the user still has to
                                // place the call.
                                intent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + "4000000000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                break;
                            case 2:
                                QQChatUtils.openQQChat(mActivtiy, "123456789", "wpa");
                                // QQChatUtils opens the chat itself, so this returns early. The
                                // startActivity below is reached only for items 0 and 1.
                                return;
                            default:
                                return;
                        }
                        startActivity(intent);
                    }
                }).create().show();
                // Returning skips the shared start-and-finish, so the failure screen stays open
                // under the dialog and under anything opened from it.
                return;

            case R.id.tv_connect_success_prompt:
                intent = new Intent();
                // Types ZN322311 and ZN322321 each check their own bind flag. Bound users go to
                // MainActivity; unbound ones go to BindTipsActivity with the type passed as
                // robot_type. Any other type goes straight to MainActivity. Example: type ZN322321
                // with isHasSmallHomeBind false leads to BindTipsActivity carrying robot_type
                // ZN322321.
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
                // CLEAR_TOP is set only on this path. If the target activity is already in the
                // task, every activity above it is removed, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                break;


            case R.id.btn_scan_ledi:
                String robotType = RobotSettings.getRobotType();
                // ZN322331 goes back to the sound-box preparation screen. Every other type starts
                // a QR scan with ScanQrCodeActivity as the capture screen.
                if (robotType.equals("ZN322331")) {
                    intent = new Intent(this, PrepareWiFiSoundBoxActivity.class);
                } else {
                    new IntentIntegrator(this)
                            .setOrientationLocked(true)
                            .setCaptureActivity(ScanQrCodeActivity.class)
                            .initiateScan();
                    // Returning keeps this activity open beneath the scanner instead of finishing
                    // it.
                    return;
                }
                break;

            default:
                return;
        }
        // Shared tail for the two paths that break out of the switch: start the chosen screen,
        // then finish this one so Back does not lead back to the failure screen.
        startActivity(intent);
        finish();
    }
}
