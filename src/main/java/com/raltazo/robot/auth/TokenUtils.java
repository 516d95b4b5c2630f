/*
 * Reads the JWT stored in preferences under TOKEN_KEY and serves RobotServiceFactory: it reports
 * whether the token is near expiry and runs a synchronous login with it. Every reader fetches the
 * token afresh on each call, so nothing is cached in memory.
 */
package com.raltazo.robot.auth;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.intell.commonlib.uikit.ServiceManager;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.login.LoginService;

public class TokenUtils {

    private static final String EXP_CLAIM = "exp";
    private static final String NBF_CLAIM = "nbf";
    //提前判定过期的余量，60秒，单位秒。
    private static final long EXPIRY_MARGIN_SECONDS = 60;

    public static final String TOKEN_KEY = "token_robot";

    public static String getToken() {
        return (String) PreferenceUtils.get(TOKEN_KEY, "");
    }

    /**
     * 用已保存的 Token 同步登录
     */
    public static String fetchUserInfo(HttpUtils.ResponseCallback responseCallback) {
        String token = (String) PreferenceUtils.get(TOKEN_KEY, "");
        // This call blocks until loginSync returns. An empty result is what RobotServiceFactory
        // treats as a failed re-login.
        return ServiceManager.get(LoginService.class).loginSync(token, null);
    }

    /**
     * Token是否过期
     */
    public static boolean isTokenExpired() {

        // Expects a stored JWT of the form header.payload.signature. No token yet counts as
        // expired; a malformed one throws when it is split and decoded below.
        String token = (String) PreferenceUtils.get(TOKEN_KEY, "");
        if (token.isEmpty()) {
            return true;
        }

        // Index 1 is the payload segment between the first and second dots.
        String substring = token.split("\\.")[1];
        // The payload is base64url, hence URL_SAFE. For example, a payload decoding to
        // {"exp":1000,"nbf":900} yields exp 1000 below.
        String base64Str = new String(Base64.decode(substring, Base64.URL_SAFE));

        JSONObject fastJsonObject = JSON.parseObject(base64Str);

        long exp = Long.parseLong(fastJsonObject.get(EXP_CLAIM).toString());
        //nbf 只解析，不参与判断
        long nbf = Long.parseLong(fastJsonObject.get(NBF_CLAIM).toString());

        long nowSecond = System.currentTimeMillis() / 1000;

        // exp is in epoch seconds, matching nowSecond. With exp 1000 and the 60-second margin, any
        // time from 940 on counts as expired.
        if (nowSecond >= exp - EXPIRY_MARGIN_SECONDS) {
            return true;
        }

        return false;
    }

}
