/*
 * Adds an Authorization header of "Bearer " plus the stored token to the base headers, rereading
 * the token from preferences on every call.
 */
package com.raltazo.robot.auth;

import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.DefaultIntercept;

import java.util.Map;

public class TokenIntercept extends DefaultIntercept {
    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = super.getHeaders();
        headers.put("Authorization",  "Bearer " + TokenUtils.getToken());
        return headers;
    }
}
