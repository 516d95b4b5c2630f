/*
 * Reply handler for a command sent over the notification channel. Success and failure both dismiss
 * the app-wide LoadingDialog, and failure also shows a toast asking the user to check the robot's
 * network.
 */
package com.raltazo.robot.view;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.im.notification.Callback;
import com.raltazo.robot.im.notification.ChannelInfo;
import com.raltazo.robot.im.notification.NotificationException;

/**
 * Reply to a play command sent from AlbumPopFrameLayout: closes the loading dialog it opened.
 */
class DemandPostCallback implements Callback<ChannelInfo> {
    final AlbumPopFrameLayout layout;
    final String action;

    DemandPostCallback(AlbumPopFrameLayout layout, String action) {
        this.layout = layout;
        this.action = action;
    }

    @Override
    public void onSuccess(ChannelInfo info) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onError(NotificationException e) {
        LoadingDialog.dismiss();
        ToastUtils.show("发送失败，请检查机器人网络");
    }
}
