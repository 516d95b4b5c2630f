/*
 * Stores the logged-in account and token as strings in a private SharedPreferences file named
 * "Demo", reached through the context held by ImCache. Every write goes through putString and
 * every read returns null for a key that was never set.
 */
package com.raltazo.robot.im.login.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltazo.robot.im.ImCache;

/**
 * 保存登录信息
 */
public class LoginPrefs {
    private static final String ACCOUNT_KEY = "account";
    private static final String TOKEN_KEY = "token";

    static SharedPreferences getPrefs() {
        return ImCache.getContext().getSharedPreferences("Demo", Context.MODE_PRIVATE);
    }

    public static void setAccount(String value) {
        putString(ACCOUNT_KEY, value);
    }

    private static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        // commit writes to storage before returning, so a read right after a set sees the new
        // value.
        editor.commit();
    }

    public static String getAccount() {
        return getString2(ACCOUNT_KEY);
    }

    public static void setToken(String value) {
        putString(TOKEN_KEY, value);
    }

    public static String getToken() {
        return getString2(TOKEN_KEY);
    }

    private static String getString2(String key) {
        return getPrefs().getString(key, null);
    }
}
