package com.raltazo.robot.im;

import android.content.Context;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.raltazo.robot.im.notification.NotificationHelper;

/**
 * Starts IM when the app starts: the SDK with the saved login, the chat filter, the broadcast
 * toast, and the two observers of the robot's notifications (RobotMessageManager, and the
 * request/response dispatcher behind NotificationHelper).
 */
public class ImManager {

    public ImManager(Context context) {
        // The context is handed to ImCache before the SDK starts.
        ImCache.setContext(context);
        // init must come before any NIMClient.getService call below.
        NIMClient.init(context, LoginInfoStore.loadLoginInfo(), LoginInfoStore.createSdkOptions());
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new SkipMessageFilter(this));
        // true registers the observer; false would unregister it.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(new BroadcastObserver(this), true);
        RobotMessageManager.getInstance().observeNotifications();
        NotificationHelper.initialize();
    }
}
