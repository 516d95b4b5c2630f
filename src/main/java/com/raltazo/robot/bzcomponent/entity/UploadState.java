package com.raltazo.robot.bzcomponent.entity;

/**
 * Where an uploaded image can be fetched.
 */
public class UploadState {

    /**
     * The image's fetch location, and the only field read from this response.
     */
    private String medium;

    public String getMedium() {
        return medium;
    }
}
