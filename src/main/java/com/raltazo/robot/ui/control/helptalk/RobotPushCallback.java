/*
 * Handles the notification push that HelpTalkActivity sends for template-based robot types. Both
 * outcomes dismiss the LoadingDialog shown before sending, then show a success or failure toast.
 */
package com.raltazo.robot.ui.control.helptalk;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.im.notification.Callback;
import com.raltazo.robot.im.notification.ChannelInfo;
import com.raltazo.robot.im.notification.NotificationException;
import com.raltazo.robot.view.LoadingDialog;

class RobotPushCallback implements Callback<ChannelInfo> {

    final HelpTalkActivity activity;


    RobotPushCallback(HelpTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(NotificationException easyError) {
        // Only the failure path logs, with the exception message.
        LogUtils.error("easyError:" + easyError.getMessage());
        LoadingDialog.dismiss();
        ToastUtils.show("推送失败");
    }

    @Override
    public void onSuccess(ChannelInfo channelInfo) {
        LoadingDialog.dismiss();
        ToastUtils.show("推送成功");
    }
}
