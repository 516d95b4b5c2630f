package com.raltazo.intell.commonlib.manager.retrofit;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import retrofit2.HttpException;

/**
 * Turns any request failure into a ResponeThrowable. An HTTP error carries the server's JSON body
 * {"message": code, "status_code": n}; other failures (no network, bad JSON) keep errorTips null.
 */
public class ExceptionHandle {

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof ResponeThrowable) {
            // An error that is already mapped passes through, so mapping it twice gives the same
            // object.
            return (ResponeThrowable) e;
        }
        ResponeThrowable ex = new ResponeThrowable(e);
        // String.valueOf turns a null message into the text "null".
        ex.message = String.valueOf(e.getMessage());
        if (e instanceof HttpException) {
            // status_code stays 0 for failures that are not HTTP errors.
            ex.status_code = ((HttpException) e).code();
            try {
                // A body without "message" sets both message and errorTips to null.
                JSONObject body = JSON.parseObject(((HttpException) e).response().errorBody().string());
                ex.message = body.getString("message");
                ex.errorTips = ex.message;
            } catch (Exception ignored) {
                // no JSON body: the HTTP status alone describes the error
            }
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        /** Machine-readable error code, e.g. "baby_not_found". */
        public String message;
        /** Text shown to the user. */
        public String errorTips;
        public int status_code;

        public ResponeThrowable(Throwable cause) {
            super(cause);
        }
    }
}
