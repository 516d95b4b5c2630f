// Stand-in for the NetEase IM SDK (not served): a request's result, handed to its callback.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    public static final int OK = 200;

    private final int code;
    private final T result;

    public InvocationFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                if (code == OK) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }
}
