/*
 * Ends a steam push sent by SteamEditPresenter.pushSteam: both outcomes close the loading dialog
 * it opened, and a failure also shows a toast.
 */
package com.raltazo.robot.ui.steam.edit;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.im.notification.Callback;
import com.raltazo.robot.im.notification.ChannelInfo;
import com.raltazo.robot.im.notification.NotificationException;
import com.raltazo.robot.view.LoadingDialog;

class PushSteamCallback implements Callback<ChannelInfo> {

    SteamEditPresenter presenter;

    PushSteamCallback(SteamEditPresenter osa) {
        this.presenter = osa;
    }

    @Override
    public void onError(NotificationException throwable) {
        // Dismissed on both paths, because pushSteam shows the dialog before sending.
        LoadingDialog.dismiss();
        ToastUtils.show("发送失败");
    }

    @Override
    public void onSuccess(ChannelInfo channelInfo) {
        LoadingDialog.dismiss();
    }
}
