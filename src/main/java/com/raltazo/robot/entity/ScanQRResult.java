/*
 * Serializable holder for an access point SSID and port, a product, a version and a connect error
 * string, each with a getter and setter.
 */
package com.raltazo.robot.entity;

import java.io.Serializable;

public class ScanQRResult implements Serializable {

    private String ap_ssid;
    private String product;
    /**
     * Null until set.
     */
    private String connect_error;
    /**
     * 0 until set, and stored without any check.
     */
    private int ap_port;
    private String version;

    public String getAp_ssid() {
        return ap_ssid;
    }

    public void setAp_ssid(String ap_ssid) {
        this.ap_ssid = ap_ssid;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getConnect_error() {
        return connect_error;
    }

    public void setConnect_error(String connect_error) {
        this.connect_error = connect_error;
    }

    public int getAp_port() {
        return ap_port;
    }

    public void setAp_port(int ap_port) {
        this.ap_port = ap_port;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
