/*
 * Pulls from notification content the action key that pairs each request with its reply.
 */
package com.raltazo.robot.im.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface ContentParser {
    String extractAction(CustomNotification notification);

    String extractAction(String content);
}
