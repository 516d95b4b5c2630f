/*
 * Joins a Wi-Fi Direct group as a client and reads one message from the group owner. After
 * start(), each peer list is searched for targetAddress, and an empty address accepts the first
 * peer. A matching AVAILABLE device is connected with group owner intent 0 and push-button WPS.
 * When the connection broadcast shows this device is not the group owner, a HostAddressUpdater is
 * posted to the handler thread. That connects to the owner on port 2222, reads up to 512 bytes,
 * removes the group and passes the bytes to the ReceiverListener.
 */
package com.solvotra.libs.android.connectivity.wifi.direct;

import android.content.Context;
import android.net.wifi.WpsInfo;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.text.TextUtils;
import android.util.Log;

import com.raltazo.intell.commonlib.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class WifiDirectTransceiver extends WifiDirectBase {

    public interface ReceiverListener {
        void onError(int errorCode);

        void onDataReceived(byte[] buffer, int length);
    }

    private final String targetAddress;

    /**
     * Non-null while a connection is pending or established. onPeersAvailable2 skips every peer
     * list while it is set, so only one connect is issued at a time.
     */
    private WifiP2pDevice targetDevice;

    /**
     * May be null, in which case error and data callbacks are skipped.
     */
    private ReceiverListener listener;

    public WifiDirectTransceiver(Context context, String address) {
        super(context);
        targetAddress = address;
    }

    static void access$4000(WifiDirectTransceiver owner, String host) {
        owner.receiveFrom(host);
    }

    /**
     * Runs on the handler thread and blocks: connect waits up to 120000 ms, and read waits for
     * data, end of stream or an error. A single read returns only what has arrived, so a 700-byte
     * message yields at most its first 512 bytes, or fewer if it is split across packets.
     */
    private void receiveFrom(String host) {
        Log.v("WifiDirectReceiver", "Trying  to receive from " + host);
        Socket socket = new Socket();
        byte[] buffer = new byte[512];
        int bytesRead = 0;
        try {
            // bind(null) lets the system choose an ephemeral local port and address.
            socket.bind(null);
            Log.v("WifiDirectReceiver", "Socket connecting to " + host + ":2222");
            socket.connect(new InetSocketAddress(host, 2222), 120000);
            Log.v("WifiDirectReceiver", "Socket Connected to " + host + ":2222");
            InputStream stream = socket.getInputStream();
            // At end of stream read returns -1, and the later check for a count above zero treats
            // that as nothing received.
            bytesRead = stream.read(buffer);
            stream.close();
        } catch (IOException e) {
            Log.e("WifiDirectReceiver", "Receive data failed", e);
            // If the failure happens before read completes, bytesRead stays 0 and no data callback
            // follows. If only stream.close() throws, bytesRead already holds data, so both error
            // 2 and onDataReceived fire.
            onError(2);
        } finally {
            if (socket.isConnected()) {
                try {
                    socket.close();
                } catch (IOException e) {
                }
            }
        }
        // The group is removed after every attempt, success or failure. The disconnect that
        // follows reaches onConnectionInfo with nulls, which clears targetDevice and restarts
        // discovery.
        manager.removeGroup(channel, null);
        if (bytesRead > 0) {
            if (listener != null) {
                // The listener gets the whole array plus the count; bytes past bytesRead are still
                // zero from allocation.
                listener.onDataReceived(buffer, bytesRead);
            }
            // The log line decodes the bytes with the platform default charset.
            Log.d("WifiDirectReceiver", "Receive str:\n" + new String(buffer, 0, bytesRead));
        } else {
            Log.e("WifiDirectReceiver", "WTF, nothing received");
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        targetDevice = null;
    }

    @Override
    protected void onError(int error) {
        Log.e("WifiDirectReceiver", "Error:" + error);
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    protected void onPeersAvailable2(WifiP2pDeviceList peers) {
        if (targetDevice != null) {
            Log.v("WifiDirectReceiver", "onPeersAvailable, connecting, skip further connecting");
            return;
        }

        WifiP2pDevice target = null;

        for (WifiP2pDevice device : peers.getDeviceList()) {
            // A null or empty targetAddress matches the first device in list order. Otherwise the
            // device address comparison ignores letter case.
            if (TextUtils.isEmpty(targetAddress) || targetAddress.equalsIgnoreCase(device.deviceAddress)) {
                target = device;
                break;
            }
        }
        // Only AVAILABLE starts a connection. INVITED, FAILED, UNAVAILABLE and CONNECTED (the
        // default branch) leave targetDevice null, so the next peer list is checked again.
        if (target != null) {
            switch (target.status) {
                case WifiP2pDevice.INVITED:
                    Log.i("WifiDirectReceiver", "Already invited to target device");
                    break;
                case WifiP2pDevice.FAILED:
                case WifiP2pDevice.UNAVAILABLE:
                    Log.e("WifiDirectReceiver", "Failed to connect to target device");
                    break;
                case WifiP2pDevice.AVAILABLE:
                    targetDevice = target;
                    WifiP2pConfig config = new WifiP2pConfig();
                    // Intent 0 asks for this device to be the client, which matches
                    // onConnectionInfo reading data only when it is not the group owner.
                    config.groupOwnerIntent = 0;
                    config.deviceAddress = target.deviceAddress;
                    config.wps.setup = WpsInfo.PBC;
                    Log.i("WifiDirectReceiver", "Connecting to " + target.deviceAddress);
                    manager.connect(channel, config, new WifiP2pManager.ActionListener() {
                        @Override
                        public void onSuccess() {
                            Log.i("WifiDirectReceiver", "Connected to " + config.deviceAddress);
                        }

                        @Override
                        public void onFailure(int reason) {
                            // Clearing targetDevice and discovering again lets the next peer list
                            // retry the connection.
                            targetDevice = null;
                            Log.e("WifiDirectReceiver", "Failed to connect to " + config.deviceAddress);
                            manager.discoverPeers(channel, null);
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            Log.e("WifiDirectReceiver", "Failed to find target device:" + targetAddress);
            // Each peer list that lacks the target reports error 1, so this can fire repeatedly
            // while discovery goes on.
            onError(1);
        }
    }

    @Override
    protected void onConnectionInfo(WifiP2pInfo info, WifiP2pGroup group) {
        if (info != null) {
            // If this device becomes the group owner, nothing is read and targetDevice stays set.
            if (!info.isGroupOwner) {
                // Posting moves the blocking socket work off the broadcast thread and onto the
                // handler thread.
                handler.post(new HostAddressUpdater(this, info));
            }
        } else {
            LogUtils.i("WifiDirectReceiver", "Peer disconnected");
            targetDevice = null;
            manager.discoverPeers(channel, null);
        }
    }

    public void setListener(ReceiverListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Only initializes; discovery begins when the broadcast reporting P2P as enabled arrives.
        initialize();
    }
}
