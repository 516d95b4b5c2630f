package com.raltazo.intell.commonlib.uikit;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;

public class HttpUtils {

    /**
     * Request result. Subscribers call onSuccess and onFailure or onError; a callback implements
     * the pair it names. Each default hands on down one chain, so whichever one it implements runs:
     * onSuccess -> onLoadCompleted; onFailure -> onError -> onFail -> onLoadFail.
     */
    public interface ResponseCallback<T> {

        /**
         * A callback that overrides onSuccess alone never reaches onLoadCompleted.
         */
        default void onSuccess(T t) {
            onLoadCompleted(t);
        }

        default void onLoadCompleted(T t) {
        }

        default void onFailure(ExceptionHandle.ResponeThrowable e) {
            onError(e);
        }

        /**
         * A callback that overrides onError stops the chain here, so onFail and onLoadFail never
         * run for it.
         */
        default void onError(ExceptionHandle.ResponeThrowable e) {
            onFail(e);
        }

        default void onFail(ExceptionHandle.ResponeThrowable e) {
            onLoadFail(e);
        }

        default void onLoadFail(ExceptionHandle.ResponeThrowable e) {
        }
    }
}
