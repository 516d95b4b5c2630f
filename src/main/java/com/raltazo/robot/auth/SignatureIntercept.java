/*
 * Produces signed headers for media requests. It takes the base headers, stamps a freshly
 * formatted time, signs AppKey plus that time with the app secret, and adds the three headers to
 * the map. Each call recomputes all three.
 */
package com.raltazo.robot.auth;

import android.util.Base64;

import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.DefaultIntercept;
import com.raltazo.intell.commonlib.utils.HmacUtils;
import com.raltazo.intell.commonlib.utils.DateUtils;
import com.raltazo.robot.media.ApiCredentials;

import java.util.Date;
import java.util.Map;

/**
 * 认证签名拦截器
 *
 * 签名公式: signature = BASE64( HMACSHA256( AppKey + CurTime, AppSecret ) )
 *
 * HTTP Headers:
 *   AppKey:        开发者标识键
 *   CurTime:       当前时间
 *   Authorization: signature
 */
public class SignatureIntercept extends DefaultIntercept {

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();

        // The same curTime string feeds both the signature source and the CurTime header, so the
        // two values always match.
        String curTime = DateUtils.format(new Date());

        // 签名源: AppKey + CurTime
        String sourceStr = ApiCredentials.APP_KEY + curTime;

        // HMAC-SHA256(sourceStr, AppSecret) → Base64
        String signature = Base64.encodeToString(
                HmacUtils.hmacSha256(sourceStr, ApiCredentials.APP_SECRET).getBytes(), Base64.NO_WRAP);

        // The Base64 text encodes the bytes of the String that hmacSha256 returns, and NO_WRAP
        // keeps it free of line breaks inside the header value.
        headers.put("Authorization", signature);
        headers.put("CurTime", curTime);
        headers.put("AppKey", ApiCredentials.APP_KEY);

        return headers;
    }

}
