/*
 * Reads the "action" field from a notification's JSON content or from a raw JSON string, passing
 * an empty string to JsonUtils as the fallback.
 */
package com.raltazo.robot.im.notification;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class ActionContentParser implements ContentParser {

    @Override
    public String extractAction(CustomNotification notification) {
        return JsonUtils.getString(notification.getContent(), "action", "");
    }

    @Override
    public String extractAction(String content) {
        return JsonUtils.getString(content, "action", "");
    }
}
