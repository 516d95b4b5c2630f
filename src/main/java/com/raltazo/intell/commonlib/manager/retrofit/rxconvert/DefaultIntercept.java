/*
 * Application interceptor that copies the header map from getHeaders() onto each outgoing request
 * before passing it down the chain.
 */
package com.raltazo.intell.commonlib.manager.retrofit.rxconvert;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sets the headers of getHeaders() on every request; subclasses add their own to the map.
 */
public class DefaultIntercept implements Interceptor {

    /**
     * Each call builds a fresh map, so an override can call super and add its own entries without
     * touching other requests.
     */
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : getHeaders().entrySet()) {
            // header() replaces any value already set under that name, so these entries win over
            // the request's own.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
