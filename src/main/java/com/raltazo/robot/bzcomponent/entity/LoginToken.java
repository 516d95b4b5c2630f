package com.raltazo.robot.bzcomponent.entity;

/**
 * A JWT whose payload holds exp and nbf in seconds.
 */
public class LoginToken {

    /**
     * Raw string. Nothing here decodes the payload or checks exp or nbf.
     */
    private String token;

    public String getToken() {
        return token;
    }
}
