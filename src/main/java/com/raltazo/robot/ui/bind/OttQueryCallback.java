/*
 * Handles the server's answer to a typed-code lookup for BindSoundBoxActivity. On failure it shows
 * the error tips or a fixed prompt, clears the typed digits and hides the loading indicator. On
 * success it copies the device's model and serial number into the activity. When a serial number
 * came back, it builds a QrCode from the typed code and that serial and starts the bind.
 */
package com.raltazo.robot.ui.bind;

import android.text.TextUtils;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.OttToSnDevInfo;
import com.raltazo.robot.entity.QrCode;

class OttQueryCallback implements HttpUtils.ResponseCallback<OttToSnDevInfo> {
    final PasswordInputListener inputListener;

    OttQueryCallback(PasswordInputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void onLoadFail(ExceptionHandle.ResponeThrowable e) {
        // A blank errorTips falls back to the fixed prompt.
        ToastUtils.show(TextUtils.isEmpty(e.errorTips) ? "请靠近乐迪,并对它说“绑定”，获取4位验证码" : e.errorTips);
        // Clearing the view lets the user type a fresh code.
        inputListener.passwordView.clearTextView();
        inputListener.activity.hiddenLoading();
    }

    @Override
    public void onLoadCompleted(OttToSnDevInfo bffDevInfo) {
        // The activity fields are written before the bind because bindFail later reads qrCode from
        // the activity.
        inputListener.activity.model = bffDevInfo.get_model();
        inputListener.activity.serial_no = bffDevInfo.get_serial_no();
        LogUtils.debug("model:" + inputListener.activity.model);
        LogUtils.debug("serial_no:" + inputListener.activity.serial_no);
        LogUtils.debug("robotType:" + inputListener.activity.robotType);

        // An empty serial number ends here with no bind request.
        if (!TextUtils.isEmpty(inputListener.activity.serial_no)) {
            // This QrCode carries only the token and serial, with no download url as a scanned one
            // has.
            inputListener.activity.qrCode = new QrCode();
            inputListener.activity.qrCode.setOtt(inputListener.activity.OTT);
            inputListener.activity.qrCode.setSerial_no(inputListener.activity.serial_no);
            LogUtils.debug("jdoe bind:" + inputListener.activity.robotType);
            inputListener.activity.bindPrestenter.bind(inputListener.activity.qrCode, inputListener.activity.getUserInfo(), inputListener.activity.robotType);
        }
    }
}
