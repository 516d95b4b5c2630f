/*
 * Answers connectivity questions from the system services: whether the active network is connected
 * or is Wi-Fi, whether the Wi-Fi radio is on, and whether a frequency lies in the 5 GHz band.
 */
package com.raltazo.intell.commonlib.manager.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class NetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Checks only the type, not isConnected, so a Wi-Fi network that is still connecting also
        // counts.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiEnabled(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    /** frequency in MHz, as WifiInfo.getFrequency gives it */
    public static boolean is5GHzWifi(int frequency) {
        // Both bounds are exclusive: 5180 gives true, 2437 gives false.
        return frequency > 4900 && frequency < 5900;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager yields null, which makes both callers answer false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
