package com.solvotra.libs.android.connectivity.wifi.ap;

import android.net.wifi.WifiConfiguration;

/**
 * The hotspot a device opens, and the port its configuration server listens on there.
 */
public class ApConfig {
    /**
     * The port ConfigSender sends to, unless the device is set to another.
     */
    public static final int PORT = 2222;

    public WifiConfiguration wifiConfiguration;
    /**
     * Starts at PORT (2222); set it when the device's server listens on another port.
     */
    public int port = PORT;
}
