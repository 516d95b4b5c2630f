/*
 * Receives the single boolean outcome of a permission request for the fragment. It shows a toast
 * only when the permission was denied and ignores completion and errors.
 */
package com.raltazo.robot.ui.devices;

import com.raltazo.intell.commonlib.utils.ToastUtils;

import rx.Subscriber;

class PermissionSubscriber extends Subscriber<Boolean> {
    final DeviceFragment fragment;

    PermissionSubscriber(DeviceFragment client) {
        fragment = client;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean granted) {
         if (!granted) {
            ToastUtils.show("权限被拒绝");
        }
    }
}
