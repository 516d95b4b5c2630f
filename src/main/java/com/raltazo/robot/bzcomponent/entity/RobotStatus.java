package com.raltazo.robot.bzcomponent.entity;

/**
 * A robot found by its bind code: its serial number and one-time token.
 */
public class RobotStatus {

    private String serial_no;
    /**
     * Both fields have setters, so an instance can be built on the client as well as parsed.
     */
    private String ott;

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getOtt() {
        return ott;
    }

    public void setOtt(String ott) {
        this.ott = ott;
    }
}
