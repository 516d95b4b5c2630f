// Stand-in for the NetEase IM SDK (not served): observers of incoming notifications (RobotEnd).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RobotEnd;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class MsgServiceObserve {
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        RobotEnd.observeCustomNotification(observer, register);
    }

    public void observeBroadcastMessage(Observer<BroadcastMessage> observer, boolean register) {
        RobotEnd.observeBroadcastMessage(observer, register);
    }
}
