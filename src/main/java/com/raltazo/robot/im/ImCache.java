/*
 * Static, process-wide cache for the IM layer: application context, current account, status-bar
 * notification config and a ready flag. Values are set by the setters and read by getters from
 * anywhere, with no synchronization.
 */
package com.raltazo.robot.im;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 负责App的一些数据缓存，NIM的云信SDK的一些数据也存储到这里
 *
 */
public class ImCache {

    // context
    private static Context context;
    // 缓存帐号
    private static String account;
    // 通知栏设置
    private static StatusBarNotificationConfig notificationConfig;
    // 是否就绪
    private static boolean ready;

    public static void clearAccount() {
        account = null;
    }

    public static void setContext(Context context) {
        // Keeps the application context rather than the one passed in, so the static field does
        // not hold an Activity alive.
        ImCache.context = context.getApplicationContext();
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        ImCache.notificationConfig = notificationConfig;
    }

    public static void setAccount(String account) {
        ImCache.account = account;
        // Also pushes the account into NimUIKit, so both caches change together.
        NimUIKit.setAccount(account);
    }

    public static void setReady(boolean ready) {
        ImCache.ready = ready;
    }

    // 缓存读取
    public static String getAccount() {
        return account;
    }

    public static Context getContext() {
        return context;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static boolean isReady() {
        return ready;
    }
}
