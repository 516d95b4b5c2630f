// Stand-in for the NetEase IM SDK (not served): sending. Custom notifications go to RobotEnd.
package com.netease.nimlib.sdk.msg;

import android.util.Log;

import com.netease.nimlib.sdk.RobotEnd;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;

public class MsgService {
    private IMMessageFilter messageFilter;

    public void sendCustomNotification(CustomNotification notification) {
        if (!RobotEnd.send(notification)) {
            Log.w("MsgService", "not logged in, dropped: " + notification.getContent());
        }
    }

    /** Kept for chat messages, which this stand-in does not carry. */
    public void registerIMMessageFilter(IMMessageFilter filter) {
        messageFilter = filter;
    }
}
