/*
 * Completes an avatar upload for SelectImageComponet. It closes the loading dialog and passes
 * either the UploadState or the error's tip text to the component's UploadCallback.
 */
package com.raltazo.robot.ui.baby;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.UploadState;
import com.raltazo.robot.view.LoadingDialog;

class AvatarUploadCallback implements HttpUtils.ResponseCallback<UploadState> {

    final SelectImageComponet component;

    AvatarUploadCallback(SelectImageComponet component) {
        this.component = component;
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable errorInfo) {
        // With no UploadCallback set, nothing happens here, not even closing the dialog. The
        // dialog is then closed by its own 10-second timeout handler.
        if (component.uploadCallBack != null) {
            LoadingDialog.dismiss();
            component.uploadCallBack.uploadFail(errorInfo.errorTips);
        }
    }

    @Override
    public void onSuccess(UploadState uploadState) {
        if (component.uploadCallBack != null) {
            LoadingDialog.dismiss();
            component.uploadCallBack.uploadSuccess(uploadState);
        }
    }
}
