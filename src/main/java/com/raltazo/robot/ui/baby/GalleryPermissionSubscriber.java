/*
 * Receives the storage-read permission result requested by SelectImageComponet. When permission is
 * granted, it opens an image picker; a denial shows a toast.
 */
package com.raltazo.robot.ui.baby;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.raltazo.intell.commonlib.utils.ToastUtils;

import rx.Subscriber;

class GalleryPermissionSubscriber extends Subscriber<Boolean> {
    
    final SelectImageComponet component;

    GalleryPermissionSubscriber(SelectImageComponet component) {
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
            // A null mPhotoUri, meaning storage was not mounted, makes a granted permission do
            // nothing.
            if (component.mPhotoUri != null) {
                // From KitKat on, the system content picker is used and its result comes back as
                // CHOOSE_PHOTO_AFTER_KIKAT, which the component resolves to a file path before
                // cropping. Older versions go straight to cropImageUri with CHOOSE_PHOTO.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    ((Activity) component.mContext).startActivityForResult(intent, SelectImageComponet.CHOOSE_PHOTO_AFTER_KIKAT);
                } else {
                    component.cropImageUri(component.mPhotoUri, SelectImageComponet.CHOOSE_PHOTO);
                }
            }
        } else {
            ToastUtils.show("权限被拒绝");
        }
    }
}
