package com.raltazo.robot.bzcomponent.entity;

/**
 * The robot that a 4-digit one-time code stands for.
 */
public class OttToSnDevInfo {

    private String model;
    /**
     * Both stay null when the response omits them.
     */
    private String serial_no;

    public String get_model() {
        return model;
    }

    public String get_serial_no() {
        return serial_no;
    }
}
