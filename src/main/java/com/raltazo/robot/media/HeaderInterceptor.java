/*
 * An OkHttp interceptor that copies a header map, given at construction, onto each outgoing
 * request before passing the request down the chain.
 */
package com.raltazo.robot.media;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private Map<String, String> headers;

    public HeaderInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request.Builder builder = chain.request()
                .newBuilder();

        // A null or empty map lets the request proceed unchanged.
        if (headers != null && headers.size() > 0) {

            Set<String> keys = headers.keySet();

            for (String headerKey : keys) {
                // addHeader appends, so a name already on the request ends up with two values
                // rather than being replaced.
                builder.addHeader(headerKey, headers.get(headerKey)).build();
            }
        }
        return chain.proceed(builder.build());
    }
}
