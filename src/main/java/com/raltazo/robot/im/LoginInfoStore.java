/*
 * Persists the NIM account and password in preferences and builds SDKOptions. loadLoginInfo reads
 * back the same two keys that saveLoginInfo writes.
 */
package com.raltazo.robot.im;

import android.os.Environment;

import com.raltazo.intell.commonlib.utils.AppUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class LoginInfoStore {
    /**
     * 获取登陆信息
     *
     * @return 登陆信息，帐号和密码都为空时返回null
     */
    public static LoginInfo loadLoginInfo() {
        String account = (String) PreferenceUtils.get("nim_accid","");
        String passwd = (String) PreferenceUtils.get("Nim_passwd","");
        // Returns null only when both values are empty. If just one is empty, a LoginInfo is still
        // built carrying an empty string.
        if (StringUtils.isEmpty(account) && StringUtils.isEmpty(passwd)) {
            return null;
        }
        return new LoginInfo(account, passwd);
    }

    public static void saveLoginInfo(String id, String passwd) {
        // The keys differ in case ("nim_accid" and "Nim_passwd"); loadLoginInfo must use exactly
        // these spellings to find the values.
        PreferenceUtils.put("nim_accid",id);
        PreferenceUtils.put("Nim_passwd",passwd);
    }

    /**
     * 配置 SDK 参数
     *
     * @return 配置参数值
     */
    public static SDKOptions createSdkOptions() {
        SDKOptions options = new SDKOptions();
        options.appKey = "YOUR_NIM_APP_KEY";
        // The SDK storage root is the external storage directory, then the package name, then
        // "nim". For package a.b that gives "<external>/a.b/nim".
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + AppUtils.getContext().getPackageName() + "/nim";
        return options;
    }
}
