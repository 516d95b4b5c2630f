/*
 * Explains why robot network setup failed and lets the user retry by scanning. The caller picks
 * the explanation through the ERROR_TYPE extra, and a toolbar icon opens a customer-service menu.
 * Retrying needs the confirm checkbox ticked first. If it is ticked, the camera permission is
 * requested and ResolvePermissionListener starts the scanner. If not, a three-stage animation on
 * the checkbox row draws attention to it. Tapping anywhere on that row toggles the checkbox.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.robot.ui.configwifi.smallv2.ConfigWifiBaseActivity;
import com.raltazo.robot.utils.QQChatUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * <h1>连接失败解决方案界面</h1>
 * <ul>
 * <li>显示密码错误或无网络的原因和解决方案，提供扫一扫</li>
 * </ul>
 */
public class ConnectFailResolveActivity extends ConfigWifiBaseActivity {


    /**
     * Intent extra key read in initView; the values handled are CONFIG_ERROR and NET_ERROR.
     */
    public static final String ERROR_TYPE = "error_type";
    public static final String CONFIG_ERROR = "config";
    public static final String NET_ERROR = "no_net";
    @Bind(R.id.right_tv)
    TextView rightTv;
    @Bind(R.id.activity_fail_reason)
    TextView failReasonTv;
    @Bind(R.id.activity_fail_resolve)
    TextView failResolveTv;
    @Bind(R.id.confirm_check)
    CheckBox checkCofirm;
    @Bind(R.id.btn_reconnect_ap)
    Button btnReconnectScan;

    /**
     * The whole row around the checkbox. It takes the clicks and carries the reminder animation.
     */
    @Bind(R.id.layout_checkbox)
    View mLayoutCheckbox;


    @Override
    protected int getLayoutView() {
        return R.layout.activity_conncect_fail_resolve;
    }

    @Override
    protected void initView() {

        ItemInfo info = new ItemInfo();
        info.title = "解决方案";

        // The text is cleared and a background set so the view shows only the service icon, and it
        // is enabled so it can take clicks.
        rightTv.setText("");
        rightTv.setEnabled(true);
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setBackgroundResource(R.drawable.icon_customer_service);
        setToolBar(R.id.toolbar, info);
        String type = getIntent().getStringExtra(ERROR_TYPE);
        // With no extra, the toolbar is still set up, but the reason and solution views keep the
        // layout's default text.
        if (type == null) {
            return;
        }
        // Example: an extra of config shows the wrong-password reason and its fix, and no_net
        // shows the no-network ones. Any other value also leaves the defaults.
        switch (type) {
            case CONFIG_ERROR:
                failReasonTv.setText(R.string.pass_error);
                failResolveTv.setText(R.string.pass_error_solve);
                break;

            case NET_ERROR:
                failReasonTv.setText(R.string.nonet_error);
                failResolveTv.setText(R.string.nonet_error_solve);
                break;

            default:
                break;
        }
    }

    /**
     * Plays three animations one after another on the checkbox row. Each starts from the previous
     * one's end callback, so they never overlap.
     */
    private void doStartCheckboxAnim() {
        final Animation checkboxAnim1 = AnimationUtils.loadAnimation(this, R.anim.anim_prepare_ap_checkbox1);
        // With fill-after off, the row returns to its normal state before the second stage starts.
        checkboxAnim1.setFillAfter(false);
        checkboxAnim1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                final Animation checkboxAnim2 = AnimationUtils.loadAnimation(mActivtiy, R.anim.anim_prepare_ap_checkbox2);
                checkboxAnim2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation checkboxAnim3 = AnimationUtils.loadAnimation(mActivtiy, R.anim.anim_prepare_ap_checkbox3);
                        mLayoutCheckbox.startAnimation(checkboxAnim3);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mLayoutCheckbox.startAnimation(checkboxAnim2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutCheckbox.startAnimation(checkboxAnim1);
    }

    /**
     * One handler for all three bound views, branching on the view id.
     */
    @OnClick({R.id.right_tv, R.id.btn_reconnect_ap, R.id.layout_checkbox})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                // Item order fixes the index: 0 opens the dialler with the service number, and 1
                // opens a chat through QQChatUtils. Any other index does nothing.
                final String[] temp = {"拨打客服电话", "QQ 咨询客服"};
                new AlertDialog.Builder(mActivtiy).setItems(temp, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent;
                        switch (which) {
                            case 0:
                                intent = new Intent("android.intent.action.DIAL",
                                        Uri.parse("tel:" + "4000000000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(intent);
                                break;
                            case 1:
                                QQChatUtils.openQQChat(mActivtiy, "123456789", "wpa");
                                break;
                        }
                    }
                }).create().show();
                break;

            case R.id.btn_reconnect_ap:
                // The scan path is allowed only once the confirmation checkbox is ticked.
                boolean isChecked = checkCofirm.isChecked();
                if (isChecked) {
                    // RxPermissions emits true when CAMERA is granted. ResolvePermissionListener
                    // then starts the scanner, or shows a toast on false.
                    new RxPermissions(this)
                            .request(Manifest.permission.CAMERA)
                            .subscribe(new ResolvePermissionListener(this));
                } else {
                    doStartCheckboxAnim();
                }
                break;


            case R.id.layout_checkbox:
                // Toggling the checkbox here makes the whole row act as its tap target.
                checkCofirm.setChecked(!checkCofirm.isChecked());
                break;

            default:
        }

    }

}
