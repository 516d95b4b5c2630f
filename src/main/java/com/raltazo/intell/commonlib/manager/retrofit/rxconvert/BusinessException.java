package com.raltazo.intell.commonlib.manager.retrofit.rxconvert;

/**
 * A failed business request, handed to ListCallback.
 */
public class BusinessException extends Exception {

    public BusinessException(Throwable cause) {
        // The message becomes the cause's toString(), or null when the cause is null.
        super(cause);
    }
}
