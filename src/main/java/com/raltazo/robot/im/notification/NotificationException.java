/*
 * Checked error passed to Callback.onError: timeouts use the no-message form, failed reply parsing
 * gives a message.
 */
package com.raltazo.robot.im.notification;

public class NotificationException extends Exception {
    public NotificationException() {
        super();
    }
    public NotificationException(String message) {
        super(message);
    }
    public NotificationException(String message, Throwable cause) {
        super(message, cause);
    }

}
