/*
 * Sends NIM custom notifications peer-to-peer to one account. It first checks the network and
 * shows a toast when it is down, then drops the send silently when the account is null.
 * sendNotification is the common entry and fixes sendToOnlineUserOnly to true.
 */
package com.raltazo.robot.im;

import android.util.Log;

import com.raltazo.intell.commonlib.manager.retrofit.NetworkUtil;
import com.raltazo.intell.commonlib.utils.AppUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

/**
 * 消息通知管理。
 */
public class OfflineNotifier {
    protected final static String TAG = "IMNotifyManager";

    public static void showNetworkUnavailable() {
        ToastUtils.show("当前网络不可用,请检查网络");
    }

    public static void sendNotification(String account, String content) {
        sendNotificationOptional(account, content, true);
    }

    public static void sendNotificationOptional(final String account, String content, boolean sendToOnlineUserOnly) {
        // The network check runs before the null check, so with no network the toast appears even
        // when account is null.
        if (!NetworkUtil.isNetworkAvailable(AppUtils.getContext())) {
            showNetworkUnavailable();
            return;
        }
        if (account == null) {
            return;
        }
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(content);
        // With true, the notification is delivered only if the recipient is online at send time.
        notification.setSendToOnlineUserOnly(sendToOnlineUserOnly);

        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        Log.e("Notification", "send NotificationForOffLine to:" + account + "content:" + content);
    }
}
