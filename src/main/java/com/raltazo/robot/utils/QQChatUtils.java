/*
 * Opens a chat by sending an ACTION_VIEW intent with a URI in the mqqwpa scheme. Any exception,
 * such as no app handling that URI, is caught and reported as false.
 */
package com.raltazo.robot.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class QQChatUtils {
    private static final String TAG = "QQAPIUtils";
    public static final String CHAT_TYPE_GROUP = "group";
    public static final String CHAT_TYPE_WPA = "wpa";

    /**
     * 跳转到联系人或者讨论组聊天(需要打开QQ)
     *
     * @param uin      QQ 就写QQ号码  QQQ 组就写QQ组号码
     * @param chatType 聊天类型
     * @return 是否成功打开
     */
    public static boolean openQQChat(Context context, String uin, String chatType) {
        try {
            // uin is trimmed but not URL-encoded; a null uin throws inside the try block and leads
            // to false.
            String url = String.format("mqqwpa://im/chat?chat_type=%s&uin=%s", chatType, uin.trim());
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
