/*
 * Turns a Boolean camera-permission result into the next step for PrepareWiFiActivity. On true it
 * opens the zxing scanner, locked in orientation, with ScanRBTQrCodeActivity as the capture
 * screen. On false it only shows a toast asking the user to enable the permission in system
 * settings.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import rx.functions.Action1;

/**
 * 权限申请回调
 */
class CameraPermissionHandler implements Action1<Boolean> {
    final PrepareWiFiActivity activity;

    CameraPermissionHandler(PrepareWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            new IntentIntegrator(activity)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScanRBTQrCodeActivity.class)
                    .initiateScan();
        } else {
            ToastUtils.show("你拒绝了该权限，请到手机设置中打开");
        }
    }
}
