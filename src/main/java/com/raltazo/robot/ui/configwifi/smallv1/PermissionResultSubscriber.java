/*
 * Handles the single granted or denied result of a permission request made for ConnectRbtActivity.
 * A grant loads the Wi-Fi list; a denial shows a toast and stores a location manager from
 * LocationHelper on the activity. Completion and errors are ignored.
 */
package com.raltazo.robot.ui.configwifi.smallv1;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.utils.LocationHelper;

import rx.Subscriber;

class PermissionResultSubscriber extends Subscriber<Boolean> {
    final ConnectRbtActivity activity;

    PermissionResultSubscriber(ConnectRbtActivity activity){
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
            activity.loadWiFiList();
        } else {
            ToastUtils.show("权限被拒绝");
            activity.mLocationManager = LocationHelper.getInstance().getLocationManager(activity);
        }
    }
}
