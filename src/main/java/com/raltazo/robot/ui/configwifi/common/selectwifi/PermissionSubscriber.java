/*
 * Receives the outcome of the location permission request in SelectWifiActivity. A grant loads the
 * Wi-Fi list; a refusal shows a toast and stores a LocationManager on the activity for its later
 * GPS check.
 */
package com.raltazo.robot.ui.configwifi.common.selectwifi;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.utils.LocationHelper;

import rx.Subscriber;

class PermissionSubscriber extends Subscriber<Boolean> {
    final SelectWifiActivity activity;

    PermissionSubscriber(SelectWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Boolean granted) {
        if (granted) {
            activity.loadWiFiList(); // 在android 6.0之前会默认返回true
        } else {
            ToastUtils.show("权限被拒绝");
            // This is stored on the activity so that onActivityResult can reload the list once GPS
            // is enabled.
            activity.mLocationManager = LocationHelper.getInstance().getLocationManager(activity);
        }

    }
}
