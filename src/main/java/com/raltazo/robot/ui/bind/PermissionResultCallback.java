/*
 * Receives the camera permission result. When the permission is granted it starts an
 * orientation-locked ZXing scan in ScanQrCodeActivity, whose result returns to
 * BindTipsActivity.onActivityResult. When it is denied it shows a toast asking the user to turn
 * the permission on in the phone's settings.
 */
package com.raltazo.robot.ui.bind;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.google.zxing.integration.android.IntentIntegrator;

import rx.functions.Action1;

class PermissionResultCallback implements Action1<Boolean> {
    final BindTipsActivity activity;

    PermissionResultCallback(BindTipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Boolean granted) {
        if (granted) {
            // The integrator is built on the activity, so the scan result is delivered to that
            // activity.
            IntentIntegrator integrator = new IntentIntegrator(activity);
            integrator.setOrientationLocked(true)
                    .setCaptureActivity(ScanQrCodeActivity.class)
                    .initiateScan();
        } else {
            ToastUtils.show("你拒绝了该权限，请到手机设置中打开");
        }

    }
}
