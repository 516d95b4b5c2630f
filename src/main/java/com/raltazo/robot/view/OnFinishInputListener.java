package com.raltazo.robot.view;

/**
 * Told the whole code once the last digit of a PasswordView is typed.
 */
public interface OnFinishInputListener {
    /**
     * s always holds exactly as many digits as PasswordView's length.
     */
    void onFinishInput(String s);
}
