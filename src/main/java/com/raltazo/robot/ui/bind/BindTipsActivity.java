/*
 * Plays a binding video and lets the user bind a device by scanning its QR code. The scan button
 * asks for the camera permission through RxPermissions. PermissionResultCallback then starts a
 * ZXing scan in ScanQrCodeActivity, and the scanned text comes back in onActivityResult. There it
 * is split into a QrCode and passed to the presenter. bindSuccess saves the returned model as the
 * robot type, and bindFail opens AddBabyActivity with the same QrCode.
 */
package com.raltazo.robot.ui.bind;

import android.Manifest;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import app.net.config.ItemInfo;
import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.DeviceBind;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;
import com.raltazo.robot.utils.VideoPlayHelper;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tbruyelle.rxpermissions.RxPermissions;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class BindTipsActivity extends UI implements BindContract.BindView {
    private static final float RATE_GUILDE_VIDEO = 1.77777777778f;
    private MediaPlayer mMediaPlayer;
    @Bind(R.id.prepare_surface_view)
    SurfaceView sv;
    @Bind(R.id.btn_start_scan)
    Button btn_scan;
    @Bind(R.id.bindTipsTx)
    TextView bindTipsTx;
    @Bind(R.id.imageView_cl)
    View mLayoutSurfaceParent;
    /**
     * Set from the last scan in onActivityResult and reused by bindFail.
     */
    QrCode qrCode;
    private SurfaceHolder holder;
    BindPresenterImpl bindPrestenter;
    String robotType;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_bind_tips;
    }

    @Override
    protected void initView() {
        ItemInfo item = new ItemInfo();
        item.title = "绑定乐迪";
        setToolBar(R.id.toolbar, item);
        bindPrestenter = new BindPresenterImpl(this);
        // Comes from the "robot_type" extra that BindGudieActivity puts in the intent; the
        // presenter sends it with each bind.
        robotType = getIntent().getStringExtra("robot_type");

        VideoPlayHelper.startVideo(this, sv, mLayoutSurfaceParent, getVideoDescriptorBinding());

        // Tapping the tips text only closes this screen.
        bindTipsTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private AssetFileDescriptor getVideoDescriptorBinding() {
        try {
            return getAssets().openFd("binding.mp4");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @OnClick(R.id.btn_start_scan)
    public void onGoScanActivity() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits whether the camera permission is granted, after asking the user if
        // needed.
        rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(new PermissionResultCallback(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that are not from the ZXing scan, and those
        // go to the base class.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // A scan that returns no text does nothing.
            if (!StringUtils.isEmpty(result.getContents())) {
                // expected content: download url#ott#serial number
                try {
                    // "u#t#s" gives url u, token t and serial s; extra parts are ignored, and
                    // fewer than three parts throw here and end in the toast below.
                    String[] strs = result.getContents().split("#");
                    qrCode = new QrCode();
                    qrCode.setApp_download_url(strs[0]);
                    qrCode.setOtt(strs[1]);
                    qrCode.setSerial_no(strs[2]);
                    bindPrestenter.bind(qrCode, getUserInfo(), robotType);
                } catch (Exception e) {
                    ToastUtils.show("请扫描正确的二维码");
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void bindSuccess(DeviceBind sList) {
        LogUtils.info("jdoe bindSuccess sList.getModel():" + (sList != null ? sList.getModel() : null));

        // Only a non-empty model replaces the saved robot type.
        if (sList != null && sList.getModel() != null && !sList.getModel().equals(""))
            RobotSettings.setRobotType(sList.getModel());
        ToastUtils.show("绑定成功");
        EventBus.getDefault().post(new RefreshUserEvent());
        finish();
    }

    @Override
    public void bindFail() {

        // Passes the scanned qrCode to AddBabyActivity under the "qrcode" key and closes this
        // screen.
        Intent intent = new Intent(this, AddBabyActivity.class);
        intent.putExtra("qrcode", qrCode);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        VideoPlayHelper.resumeVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPlayHelper.pauseVideo();
    }
}
