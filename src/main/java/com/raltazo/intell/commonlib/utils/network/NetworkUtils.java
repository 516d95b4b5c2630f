package com.raltazo.intell.commonlib.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * True when the phone has a connected network of any kind.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service is treated as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Must be connected, not just connecting.
        return info != null && info.isConnected();
    }
}
