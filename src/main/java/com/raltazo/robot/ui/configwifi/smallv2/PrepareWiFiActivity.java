/*
 * Preparation screen shown before scanning the robot's QR code. It plays a help video from the app
 * assets on a SurfaceView, animates the start button in, and requires the confirmation box to be
 * ticked before a scan can start. Tapping start without the tick plays a chained three-stage
 * animation on the checkbox row. Tapping start with the tick requests the camera permission and
 * passes the result to CameraPermissionHandler. Video playback is paused in onPause and resumed in
 * onStart through VideoPlayHelper, and the scan result routing is inherited from
 * ConfigWifiBaseActivity.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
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

import com.raltazo.robot.common.main.DefaultWebActivity;
import com.raltazo.robot.utils.VideoPlayHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.IOException;

public class PrepareWiFiActivity extends ConfigWifiBaseActivity {

    private static final float RATE_GUILDE_VIDEO = 16 / 9f;
    @Bind(R.id.right_tv)
    TextView tvRight;

    @Bind(R.id.confirm_check)
    CheckBox checkCofirm;

    @Bind(R.id.layout_checkbox)
    View mLayoutCheckbox;
    @Bind(R.id.btn_start_scan)
    Button btnStartScan;
    private static final String TAG = "PrepareWiFiActivity";

    @Bind(R.id.prepare_surface_view)
    SurfaceView sv;
    private MediaPlayer mMediaPlayer;
    private SurfaceHolder holder;
    @Bind(R.id.imageView_cl)
    View mLayoutSurfaceParent;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_prepare_wifi;
    }

    @Override
    protected void initView() {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "乐迪连网";
        setToolBar(R.id.toolbar, itemInfo);
        tvRight.setText(R.string.connect_wifi_help);
        tvRight.setEnabled(true);
        // When the asset cannot be opened, getVideoDescriptor returns null and that null is passed
        // on unchanged.
        VideoPlayHelper.startVideo(this, sv, mLayoutSurfaceParent, getVideoDescriptor());
        doStartButtonAnim();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayHelper.pauseVideo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This call pairs with pauseVideo in onPause, and both go through VideoPlayHelper's static
        // methods.
        VideoPlayHelper.resumeVideo();
    }


    @OnClick({R.id.right_tv, R.id.layout_checkbox, R.id.btn_start_scan})
    public void OnClick(View v) {
        if (v.getId() == R.id.right_tv) {
            Intent intent = new Intent(PrepareWiFiActivity.this, DefaultWebActivity.class);
            intent.putExtra("url", "https://cdn.vendor.example/h5/faq/index.html#/articles/乐迪益智机器人/如何帮助小乐迪连接%20Wi-Fi");
            startActivity(intent);
        } else if (v.getId() == R.id.layout_checkbox) {
            // The row toggles the box, so tapping anywhere on the row flips the confirmation.
            checkCofirm.setChecked(!checkCofirm.isChecked());
        } else if (v.getId() == R.id.btn_start_scan && !checkCofirm.isChecked()) {
            doStartCheckboxAnim();
        } else if (v.getId() == R.id.btn_start_scan) {
            // Each qualifying tap creates a new RxPermissions, and the request emits a granted or
            // denied result to CameraPermissionHandler.
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(new CameraPermissionHandler(PrepareWiFiActivity.this));
        }
    }

    private void doStartButtonAnim() {
        Animation appear_by_up_from_bottom = AnimationUtils.loadAnimation(this,R.anim.appear_by_up_from_bottom);
        // With fill-after off, the button returns to its layout state when the animation ends.
        appear_by_up_from_bottom.setFillAfter(false);
        btnStartScan.startAnimation(appear_by_up_from_bottom);

    }

    /**
     * Each stage starts the next one from its onAnimationEnd, so stages one, two and three run one
     * after another on the same checkbox row.
     */
    private void doStartCheckboxAnim() {
        Animation anim_prepare_ap_checkbox1 = AnimationUtils.loadAnimation(this,R.anim.anim_prepare_ap_checkbox1);
        anim_prepare_ap_checkbox1.setFillAfter(false);
        anim_prepare_ap_checkbox1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation anim_prepare_ap_checkbox2 = AnimationUtils.loadAnimation(mActivtiy,R.anim.anim_prepare_ap_checkbox2);
                anim_prepare_ap_checkbox2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Animation anim_prepare_ap_checkbox3 = AnimationUtils.loadAnimation(mActivtiy,R.anim.anim_prepare_ap_checkbox3);
                        mLayoutCheckbox.startAnimation(anim_prepare_ap_checkbox3);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                mLayoutCheckbox.startAnimation(anim_prepare_ap_checkbox2);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLayoutCheckbox.startAnimation(anim_prepare_ap_checkbox1);

    }

    /**
     * Opens the asset as a file descriptor. On IOException, for example when the file is missing,
     * it prints the stack trace and returns null.
     */
    private AssetFileDescriptor getVideoDescriptor() {
        try {
            AssetFileDescriptor afd = getAssets().openFd("connect_wifi_help.mp4");
            return afd;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean focus) {
        super.onWindowFocusChanged(focus);
    }
}
