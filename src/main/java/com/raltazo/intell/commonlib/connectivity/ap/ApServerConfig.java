package com.raltazo.intell.commonlib.connectivity.ap;

/**
 * The hotspot a device opens (its SSID) and the port of the socket server it runs on it.
 */
public class ApServerConfig {
    private String ssid;
    private int port;

    /**
     * Builder style: create().ssid(s).port(p). A port that is never set stays 0.
     */
    public static ApServerConfig create() {
        return new ApServerConfig();
    }

    public ApServerConfig ssid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ApServerConfig port(int port) {
        this.port = port;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public int getPort() {
        return port;
    }
}
