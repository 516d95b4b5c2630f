/*
 * Static routing of incoming custom notifications: each one is logged, then split by session id.
 * Notifications from "platform" go to handlePlatformMessage. All others are parsed as RobotSleep,
 * and for action "201" the raw content is stored through RobotSettings.
 */
package com.raltazo.robot.im;

import android.content.Context;
import android.text.format.DateFormat;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.RobotSleep;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class NotificationDispatcher {

    private String getCustomAction(Context context) {
        return context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
    }

    public static void dispatch(CustomNotification notification) {
        LogUtils.debug("receive custom notification: " + notification.getContent()
                + " from account:" + notification.getFromAccount() + "time:" + DateFormat.format("yyyy-MM-dd HH:mm", notification.getTime())
                + " from :" + notification.getSessionId() + "/" + notification.getSessionType());
        // The early return keeps a platform notification from also reaching the sleep handling.
        if (isPlatform(notification)) {
            handlePlatformMessage(notification);
            return;
        }
        if (isNotPlatform(notification)) {
            handleSleep(notification);
        }
    }

    private static boolean isNotPlatform(CustomNotification notification) {
        // This is the exact negation of isPlatform, so every non-platform notification reaches
        // handleSleep.
        return !notification.getSessionId().equals("platform");
    }

    private static boolean isPlatform(CustomNotification notification) {
        return notification.getSessionId().equals("platform");
    }

    private static void handleSleep(CustomNotification notification) {
        // The whole content is parsed as RobotSleep, but only its action field decides the branch.
        // The stored value is the original JSON string, not the parsed object.
        RobotSleep data = JsonUtils.fromJson2(notification.getContent(), RobotSleep.class);
        if (data.getAction().equals("201")) {
            RobotSettings.saveRobotSleep(notification.getContent());
        } else if (data.getAction().equals("202")) {
        }
    }

    private static void handlePlatformMessage(CustomNotification notification) {
        notification.getContent();
    }
}
