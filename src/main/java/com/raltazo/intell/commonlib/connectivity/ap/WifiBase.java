package com.raltazo.intell.commonlib.connectivity.ap;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Wi-Fi steps shared by the clients that talk to a device over its own hotspot: joining the
 * hotspot and finding the device, which is the hotspot's gateway.
 */
public class WifiBase {
    protected WifiManager wifiManager;

    /**
     * Must be called before joinAp or gatewayAddress, which both use wifiManager.
     */
    public void init(Context context) {
        // The application context keeps the manager from holding on to an Activity.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * "\"Home\"" gives "Home"; null stays null.
     */
    public static String removeQuotes(String ssid) {
        // length > 1 leaves a lone quote character unchanged.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * Adds the open hotspot and switches to it, unless the phone is on it already. Newer Android
     * versions ignore this for apps, and the user joins it in the system settings.
     */
    protected void joinAp(String ssid) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // getSSID() returns a named network in quotes, so the quotes are removed before comparing.
        if (ssid == null || (info != null && ssid.equals(removeQuotes(info.getSSID())))) {
            return;
        }
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID wrapped in quotes.
        config.SSID = "\"" + ssid + "\"";
        // KeyMgmt.NONE: the hotspot is open, with no password.
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        int networkId = wifiManager.addNetwork(config);
        // -1 means the network was not added; the user then has to join the hotspot by hand.
        if (networkId != -1) {
            wifiManager.enableNetwork(networkId, true);
        }
    }

    /**
     * The gateway of the current Wi-Fi network, as "a.b.c.d"; null when there is none.
     */
    protected String gatewayAddress() {
        int gateway = wifiManager.getDhcpInfo() == null ? 0 : wifiManager.getDhcpInfo().gateway;
        if (gateway == 0) {
            return null;
        }
        // DhcpInfo holds the address with its first byte lowest: 0x0101A8C0 gives 192.168.1.1. The
        // top byte uses >>> so it never comes out negative.
        return (gateway & 0xff) + "." + (gateway >> 8 & 0xff) + "." + (gateway >> 16 & 0xff) + "." + (gateway >>> 24);
    }
}
