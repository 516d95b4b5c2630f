/*
 * Serializable holder for a serial number, an int ttl, an ott string and an app download URL, each
 * with a getter and setter.
 */
package com.raltazo.robot.entity;

import java.io.Serializable;

public class QrCode implements Serializable {

    private String serial_no;
    /**
     * A plain int that is 0 until set; this class gives it no unit or range.
     */
    private int ttl;
    private String ott;
    private String app_download_url;

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public String getOtt() {
        return ott;
    }

    public void setOtt(String ott) {
        this.ott = ott;
    }

    public String getApp_download_url() {
        return app_download_url;
    }

    public void setApp_download_url(String app_download_url) {
        this.app_download_url = app_download_url;
    }
}
