/*
 * Receives the camera-permission result requested by ConnectFailResolveActivity. On true it starts
 * the zxing scanner from that activity's mActivtiy, orientation locked, with ScanRBTQrCodeActivity
 * as the capture screen. On false it only shows a toast asking the user to enable the permission
 * in settings.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.ui.configwifi.smallv2.ScanRBTQrCodeActivity;
import com.google.zxing.integration.android.IntentIntegrator;

import rx.functions.Action1;

/**
 * 权限申请回调
 */
class ResolvePermissionListener implements Action1<Boolean> {
    final ConnectFailResolveActivity activity;

    ResolvePermissionListener(ConnectFailResolveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            new IntentIntegrator(activity.mActivtiy)
                    .setOrientationLocked(true)
                    .setCaptureActivity(ScanRBTQrCodeActivity.class)
                    .initiateScan();
        } else {
            ToastUtils.show("你拒绝了该权限，请到手机设置中打开");
        }
    }
}
