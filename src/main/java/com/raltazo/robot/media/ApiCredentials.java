package com.raltazo.robot.media;

/**
 * API 开发者凭证
 *
 * AppKey:    开发者标识键
 * AppSecret: 开发者密钥，用于生成签名
 */
public class ApiCredentials {

    /** 开发者标识键 */
    public static final String APP_KEY = "YOUR_APP_KEY";

    /** 开发者密钥 */
    public static final String APP_SECRET = "YOUR_APP_SECRET";
}
