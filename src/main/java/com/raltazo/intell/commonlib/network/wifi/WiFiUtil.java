package com.raltazo.intell.commonlib.network.wifi;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.raltazo.intell.commonlib.connectivity.ap.WifiBase;

public class WiFiUtil {

    /**
     * The SSID of the Wi-Fi network the phone is on, without quotes; null off Wi-Fi.
     */
    public static String getCurrentSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        // WifiInfo reports "<unknown ssid>" when it has no SSID to give; that is treated as being
        // off Wi-Fi.
        if (info == null || "<unknown ssid>".equals(info.getSSID())) {
            return null;
        }
        // The system wraps a UTF-8 SSID in quotes.
        return WifiBase.removeQuotes(info.getSSID());
    }
}
