/*
 * Builds Retrofit API objects against one static base URL and picks the header interceptor per
 * call: TokenIntercept for Bearer auth, DefaultIntercept for none, or SignatureIntercept for the
 * media API. Every getter reads baseUrl when it runs, so setBaseUrl must be called first. For
 * token-authenticated services, it first checks the stored token and may attempt a synchronous
 * re-login.
 */
package com.raltazo.robot.auth;

import android.content.Context;

import com.raltazo.intell.commonlib.manager.retrofit.RetrofitClient;
import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.DefaultIntercept;
import com.raltazo.intell.commonlib.utils.StringUtils;
import com.raltazo.intell.commonlib.utils.ContextUtils;
import com.raltazo.robot.api.RobotApi;
import com.raltazo.robot.bzcomponent.entity.LoginEvent;
import com.raltazo.robot.media.MediaApi;

import de.greenrobot.event.EventBus;

/**
 * 按认证方式创建 Retrofit 接口服务
 */
public class RobotServiceFactory {

    /**
     * This field is shared by every getter and stays null until setBaseUrl assigns it.
     */
    public static String baseUrl;

    public static void setBaseUrl(Context context, String url) {
        baseUrl = url;
    }

    /** 标准Token认证服务 — 带 Bearer Token header */
    public static RobotApi getAuthService() {
        return getAuthService(true);
    }

    /**
     * 可配置认证类型的服务工厂
     *
     * @param withAuth true=带 Bearer Token，Token 过期且重新登录无结果时发送 LoginEvent | false=不带 Token
     */
    public static RobotApi getAuthService(boolean withAuth) {
        if (withAuth) {
            // isTokenExpired throws on a malformed stored token, and that exception leaves this
            // method before any service is created.
            if (TokenUtils.isTokenExpired()) {
                // loginSync runs on the calling thread. An empty result counts as a failed
                // re-login and posts a LoginEvent, but the service is still built and returned
                // below.
                String userinfo = TokenUtils.fetchUserInfo(null);
                if (StringUtils.isEmpty(userinfo)) {
                    EventBus.getDefault().post(new LoginEvent());
                }
            }
        }
        return RetrofitClient.getInstance(ContextUtils.getContext(), baseUrl, withAuth ? new TokenIntercept() : new DefaultIntercept(), true).create(RobotApi.class);
    }

    /** 默认配置的服务 — 不带 Token 认证 */
    public static RobotApi getPlainAuthService() {
        return RetrofitClient.getInstance(ContextUtils.getContext(), baseUrl).create(RobotApi.class);
    }

    /** APP签名认证服务 — 用于媒体API (AppKey + 签名) */
    public static MediaApi getSignedMediaApi() {
        return RetrofitClient.getInstance(ContextUtils.getContext(), baseUrl, new SignatureIntercept(), true).create(MediaApi.class);
    }
}
