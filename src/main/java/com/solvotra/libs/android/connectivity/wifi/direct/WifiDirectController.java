package com.solvotra.libs.android.connectivity.wifi.direct;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import app.wifi.hotspot.StatusListener;

/**
 * The device side of the Wi-Fi Direct way in: waits for a phone to hand over a network's
 * configuration, then joins that network. The listener hears WifiConfigConnector's 1 (joined)
 * or 2 (failed), and 2 when no configuration could be read.
 */
public class WifiDirectController implements WifiDirectTransceiver.ReceiverListener {
    private final Context context;
    private final WifiDirectTransceiver transceiver;
    private final StatusListener listener;

    public WifiDirectController(Context context, WifiDirectTransceiver transceiver, StatusListener listener) {
        this.context = context;
        this.transceiver = transceiver;
        this.listener = listener;
    }

    public void start() {
        transceiver.setListener(this);
        transceiver.start();
    }

    @Override
    public void onError(int errorCode) {
        // 1 (no such peer yet) passes with the next peer list; the others end the attempt
        if (errorCode != 1 && listener != null) {
            listener.onStatus(2);
        }
    }

    @Override
    public void onDataReceived(byte[] buffer, int length) {
        // The transceiver is torn down before decoding, so one message ends the session even when
        // it cannot be read.
        transceiver.destroy();
        WifiConfiguration config = WifiDirectUtils.decodeConfiguration(buffer, length);
        // Unreadable data is reported as 2, the same status as a failed join.
        if (config == null) {
            if (listener != null)
                listener.onStatus(2);
            return;
        }
        // WifiConfigConnector reports 1 or 2 to this same listener.
        new WifiConfigConnector(context, listener).connect(config);
    }
}
