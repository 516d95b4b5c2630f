/*
 * Reply to updateUserInfo, carrying a screen_name field.
 */
package com.raltazo.robot.bzcomponent.entity;

public class UpdateUserInfo {

    private String screen_name;

    public String getScreen_name() {
        return screen_name;
    }
}
