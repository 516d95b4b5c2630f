// Stand-in for the NetEase IM SDK (not served): login. Any non-empty account is accepted; the
// account is what RobotEnd stamps on the app's notifications.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RobotEnd;

public class AuthService {
    public static final int PARAMETER_ERROR = 414;

    public InvocationFuture<LoginInfo> login(LoginInfo loginInfo) {
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getAccount())) {
            return new InvocationFuture<>(PARAMETER_ERROR, null);
        }
        // The token is never checked here.
        RobotEnd.login(loginInfo.getAccount());
        return new InvocationFuture<>(InvocationFuture.OK, loginInfo);
    }
}
