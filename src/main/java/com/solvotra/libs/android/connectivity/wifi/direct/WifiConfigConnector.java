/*
 * Connects the device to a given Wi-Fi network and reports the outcome to a StatusListener as
 * integer codes. connect() disconnects, adds the configuration, registers the inner network-state
 * receiver and arms a 10-second deadline, and then enables the network. The inner receiver reports
 * 1 on connection, or 2 when a non-connected update arrives after the deadline, and unregisters
 * itself in both cases. The outer class is itself a receiver for Wi-Fi on/off state: it reports 0
 * when Wi-Fi is enabled and 2 when it is disabled or unknown.
 */
package com.solvotra.libs.android.connectivity.wifi.direct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import app.wifi.hotspot.StatusListener;

public class WifiConfigConnector extends BroadcastReceiver {
    private static final String logTag = "a";

    private final StatusListener listener;

    private final WifiManager wifiManager;

    private final Context context;

    /**
     * unregister() removes the outer receiver only while this flag is true, and clears the flag
     * before removing it.
     */
    private boolean registered = false;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(logTag, "Wifi com.solvotra.robotframe.network state receiver:" + intent);
            // The sticky state that registering hands back is the network from before connect.
            if (isInitialStickyBroadcast()) {
                return;
            }
            String action = intent.getAction();

            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                String bsid = intent.getStringExtra(WifiManager.EXTRA_BSSID);
                Log.d(logTag, "BSSID=" + bsid);
                WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                Log.d(logTag, "WifiInfo=" + wifiInfo);
                // A connected state reports 1 and removes this receiver, so later network changes
                // from the same attempt are not reported.
                if (info != null && info.isConnected()) {
                    listener.onStatus(1);
                    WifiConfigConnector.this.context.unregisterReceiver(receiver);
                } else {
                    // Failure is decided only when a non-connected update arrives after the
                    // deadline; if no broadcast comes after 10000 ms, nothing is reported.
                    // Example: connect at elapsedRealtime 5000 sets the deadline to 15000, so a
                    // disconnected update at 12000 only logs progress, and one at 15001 reports 2.
                    if (SystemClock.elapsedRealtime() > deadline) {
                        Log.e(logTag, "Connect to AP failed");
                        listener.onStatus(2);
                        WifiConfigConnector.this.context.unregisterReceiver(receiver);
                    } else {
                        Log.w(logTag, "Connect AP in progress");
                    }
                }
            } else {
                Log.w(logTag, "Unexpected action received");
            }
        }
    };

    /**
     * Holds Long.MIN_VALUE until connect() runs. It is based on elapsedRealtime, so wall-clock
     * changes do not move it.
     */
    private long deadline = Long.MIN_VALUE;

    public WifiConfigConnector(Context context, StatusListener listener) {
        // The application context is kept so that receivers registered later are not tied to a
        // short-lived activity context.
        this.context = context.getApplicationContext();
        this.wifiManager = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
        this.listener = listener;
        // A null listener throws here, so every status callback can rely on a listener being
        // present.
        if (this.listener == null) {
            throw new IllegalArgumentException("Invalid listener");
        }
    }

    private void unregister() {
        if (registered) {
            Log.d(logTag, "UnRegistering receiver");
            this.registered = false;
            this.context.unregisterReceiver(this);
        } else {
            Log.w(logTag, "Skip unregistering");
        }
    }

    /**
     * Disconnects first, then registers the receiver and sets the deadline before enableNetwork,
     * so that state changes caused by enabling are not missed.
     */
    public void connect(WifiConfiguration config) {
        wifiManager.disconnect();
        int network = wifiManager.addNetwork(config);
        context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // Deadline is 10000 ms from now.
        deadline = SystemClock.elapsedRealtime() + 10000;
        wifiManager.enableNetwork(network, true);
        Log.d(logTag, "Enabling " + config);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Only WIFI_STATE_CHANGED_ACTION is handled; other actions are ignored without logging.
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            Log.d(logTag, "Wifi state receiver:" + intent);
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE,
                    WifiManager.WIFI_STATE_UNKNOWN);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_ENABLED:
                    listener.onStatus(0);
                    unregister();
                    break;

                case WifiManager.WIFI_STATE_UNKNOWN:
                case WifiManager.WIFI_STATE_DISABLED:
                    listener.onStatus(2);
                    unregister();
                    break;
                // Transitional states such as enabling or disabling report nothing and leave the
                // receiver registered, so it keeps waiting for a final state.
                default:
                    return;
            }
        }
    }
}
