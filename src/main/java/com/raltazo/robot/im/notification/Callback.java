/*
 * Receives either the parsed reply of type T or an error for one request.
 */
package com.raltazo.robot.im.notification;

public interface Callback<T> {
    void onSuccess(T object);

    void onError(NotificationException e);
}
