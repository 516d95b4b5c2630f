/*
 * Receives the camera permission result requested by SelectImageComponet. When permission is
 * granted, it launches image capture into the component's photo URI with request code TAKE_PHOTO,
 * and the component's result handler then crops that image. When permission is denied, it shows a
 * toast.
 */
package com.raltazo.robot.ui.baby;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.raltazo.intell.commonlib.utils.ToastUtils;

import rx.Subscriber;

class CameraPermissionSubscriber extends Subscriber<Boolean> {

    final SelectImageComponet component;

    CameraPermissionSubscriber(SelectImageComponet component) {
        this.component = component;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Boolean permit) {
        if (permit) {
            // mPhotoUri is null when external storage was not mounted at construction. In that
            // case a granted permission is silently ignored.
            if (component.mPhotoUri != null) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定图片存储位置
                intent.putExtra(MediaStore.EXTRA_OUTPUT, component.mPhotoUri);
                ((Activity) component.mContext).startActivityForResult(intent, SelectImageComponet.TAKE_PHOTO);
            }
        } else {
            ToastUtils.show("权限被拒绝");
        }
    }

}
