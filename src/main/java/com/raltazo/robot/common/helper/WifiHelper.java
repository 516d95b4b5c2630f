/*
 * Keeps one Wi-Fi helper for the whole process, built lazily on the application context so it
 * holds no Activity. On top of WifiAdmin it adds a deduplicated fresh scan, an enabled check, and
 * a way to turn Wi-Fi on. getWifiInfo reads the connection straight from the system service and
 * needs no instance.
 */
package com.raltazo.robot.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.raltazo.intell.commonlib.utils.ContextHolder;

import java.util.List;

/**
 * The app's one WifiAdmin, on the application context.
 */
public class WifiHelper extends WifiAdmin {
    private static WifiHelper instance;
    private boolean wifiConfigured;

    private WifiHelper(Context context) {
        super(context);
    }

    /**
     * Synchronized so that two threads cannot both see null and build two helpers.
     */
    public static synchronized WifiHelper getInstance() {
        if (instance == null) {
            instance = new WifiHelper(ContextHolder.getContext().getApplicationContext());
        }
        return instance;
    }

    /**
     * A fresh scan's networks, one per SSID (its strongest), strongest first.
     */
    public List<ScanResult> getScanResults() {
        // The order matters: the filter works on the scan just refreshed, and the result is read
        // only after filtering.
        refreshScanResults();
        filterScanResults();
        return getFilteredResults();
    }

    public boolean isWifiEnabled() {
        // Only the fully enabled state counts, so enabling, disabling or unknown states all return
        // false.
        return getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    public void setWifiConfigured(boolean configured) {
        wifiConfigured = configured;
    }

    /**
     * Switches Wi-Fi on; from Android 10 apps can't, and the Wi-Fi panel opens instead.
     */
    public static void openWifi(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.startActivity(new Intent(Settings.Panel.ACTION_WIFI));
        } else {
            getInstance().enableWifi();
        }
    }

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }
}
