/*
 * Receives notifications from the "platform" session, which bypass request matching.
 */
package com.raltazo.robot.im.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface NotificationListener {

    void onNotification(CustomNotification notification);
}
