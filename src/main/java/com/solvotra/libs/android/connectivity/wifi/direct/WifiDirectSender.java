package com.solvotra.libs.android.connectivity.wifi.direct;

import android.content.Context;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import app.wifi.hotspot.StatusListener;

/**
 * Wi-Fi Direct group owner that serves one message: the peer (a WifiDirectTransceiver) joins its
 * group as a client and reads the data from TCP port 2222. Reports 1 once the data is out, 2 when
 * sending or Wi-Fi Direct fails.
 */
public class WifiDirectSender extends WifiDirectBase {
    /**
     * This is the same value as ApConfig.PORT, and it is the port the receiving transceiver
     * connects to.
     */
    private static final int PORT = 2222;
    /**
     * accept waits at most 120 s (120000 ms) for the peer; past that, the send fails and 2 is
     * reported.
     */
    private static final int ACCEPT_TIMEOUT = 120000;

    private final byte[] data;
    /**
     * SenderSession.start sets this before start, so statuses go through the session.
     */
    StatusListener listener;
    /**
     * Set on the first connection info as group owner and never reset, so one sender serves its
     * data at most once.
     */
    private boolean transmitting;

    public WifiDirectSender(Context context, byte[] data) {
        super(context);
        this.data = data;
    }

    void start() {
        initialize();
    }

    void transmitData() {
        boolean sent = false;
        try (ServerSocket server = new ServerSocket(PORT)) {
            server.setSoTimeout(ACCEPT_TIMEOUT);
            try (Socket socket = server.accept()) {
                OutputStream out = socket.getOutputStream();
                out.write(data);
                out.flush();
                sent = true;
            }
        } catch (IOException e) {
            Log.e("WifiDirectSender", "Send data failed", e);
        }
        // The group is removed whether or not the data went out, so the peer is dropped either
        // way.
        manager.removeGroup(channel, null);
        report(sent ? 1 : 2);
    }

    private void report(int status) {
        if (listener != null) {
            listener.onStatus(status);
        }
    }

    @Override
    protected void onError(int errorCode) {
        Log.e("WifiDirectSender", "Error:" + errorCode);
        // Any Wi-Fi Direct error is reported as 2; SenderSession passes on only the first status.
        report(2);
    }

    @Override
    protected void onPeersAvailable2(WifiP2pDeviceList peers) {
        // the receiving peer picks this device and connects; nothing to choose here
    }

    @Override
    protected void onConnectionInfo(WifiP2pInfo info, WifiP2pGroup group) {
        // Only the group owner serves the data; connection info received as a client is ignored.
        if (info != null && info.isGroupOwner && !transmitting) {
            transmitting = true;
            handler.post(new DiscoveryRunnable(this));
        }
    }
}
