/*
 * Shared Wi-Fi Direct plumbing for subclasses: a WifiP2pManager, a dedicated HandlerThread whose
 * looper carries the channel callbacks, and a receiver for P2P state, peer, connection and
 * self-device broadcasts. initialize() must run first, because it registers the receiver and
 * creates the channel, and each broadcast handled while the channel is null reports error 3. When
 * P2P is enabled, peer discovery starts. Peer changes go through requestPeers into
 * onPeersAvailable2, and connection changes pass the info and group, or nulls on disconnect, to
 * onConnectionInfo. destroy() unregisters the receiver and quits the thread.
 */
package com.solvotra.libs.android.connectivity.wifi.direct;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.raltazo.intell.commonlib.utils.LogUtils;

abstract class WifiDirectBase {

    private final Context context;

    final WifiP2pManager manager;
    /**
     * Started in the constructor and quit in destroy(). Its looper is handed to
     * manager.initialize, so channel listeners run on this thread, and subclasses post work onto
     * the same thread through handler.
     */
    private final HandlerThread thread;
    private final Looper looper;
    final Handler handler;

    private final P2pReceiver receiver;

    /**
     * Null until initialize() succeeds; P2pReceiver checks it before handling any action.
     */
    WifiP2pManager.Channel channel;

    WifiDirectBase(Context context) {
        this.context = context;
        this.manager = (WifiP2pManager) context.getSystemService(Context.WIFI_P2P_SERVICE);
        // The thread is named after the concrete subclass, for example WifiDirectTransceiver.
        this.thread = new HandlerThread(getClass().getSimpleName());
        this.thread.start();
        this.looper = thread.getLooper();
        this.handler = new Handler(looper);
        receiver = new P2pReceiver();
    }

    /**
     * Called for every P2P state broadcast. Only the enabled case calls discoverPeers, and a
     * discovery failure reports error 1 to the subclass.
     */
    private void onP2pEnabled(boolean enabled) {
        if (enabled) {
            Log.i("WifiDirectTransmitter", "Wifi direct enabled, start discover");
            manager.discoverPeers(channel, new WifiP2pManager.ActionListener() {
                @Override
                public void onSuccess() {
                    Log.i("WifiDirectTransmitter", "Wifi p2p discovery successfully");
                }

                @Override
                public void onFailure(int i) {
                    Log.e("WifiDirectTransmitter", "Failed to discover p2p devices: " + errorName(i));
                    onError(1);
                }
            });
        } else {
            Log.i("WifiDirectTransmitter", "P2p disabled");
        }
    }

    /**
     * Turns WifiP2pManager failure reasons into text for logs: 0 gives ERROR, 1 gives
     * P2P_UNSUPPORTED, 2 gives BUSY, and any other value gives UNKNOWN.
     */
    private String errorName(int error) {
        switch (error) {
            case 2:
                return "BUSY";
            case 1:
                return "P2P_UNSUPPORTED";
            case 0:
                return "ERROR";
            default:
                return "UNKNOWN";
        }
    }

    private void onPeersChanged(WifiP2pDeviceList peers) {
        for (WifiP2pDevice device : peers.getDeviceList()) {
            Log.v("WifiDirectTransmitter", "Get device:\n" + device);
        }
        onPeersAvailable2(peers);
    }

    private Looper getLooper() {
        return looper;
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION);
        filter.addAction(WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION);
        context.registerReceiver(receiver, filter);
    }

    private void unregisterReceiver() {
        context.unregisterReceiver(receiver);
    }

    /**
     * Must follow initialize() and run only once, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    public void destroy() {
        Log.d("WifiDirectTransmitter", "destroy");
        unregisterReceiver();
        // quitSafely lets messages that are already due, such as a posted receive, finish before
        // the looper stops.
        thread.quitSafely();
    }

    /**
     * Codes raised in this hierarchy are 1 for discovery or target-lookup failure, 2 for a failed
     * receive and 3 for a missing channel.
     */
    protected abstract void onError(int errorCode);

    protected abstract void onPeersAvailable2(WifiP2pDeviceList peers);

    protected abstract void onConnectionInfo(WifiP2pInfo info, WifiP2pGroup group);

    /**
     * The receiver is registered before the channel is created, so any broadcast handled in
     * between finds channel null and reports error 3.
     */
    void initialize() {
        registerReceiver();
        // A null channel listener means that losing the framework connection is not reported to
        // this class.
        channel = manager.initialize(context, getLooper(), null);

        if (channel == null) {
            Log.e("WifiDirectTransmitter", "Failed to initialize Wifi direct device");
            onError(3);
        }
    }

    private class P2pReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.v("WifiDirectTransmitter", "Receiving P2P broadcast:" + action);
            if (channel == null) {
                Log.e("WifiDirectTransmitter", "Wifi direct not initialized, skip");
                onError(3);
                return;
            }
            if (WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION.equals(action)) {
                // -1 is the default when the extra is missing, and it takes the same path as
                // disabled.
                int state = intent.getIntExtra(WifiP2pManager.EXTRA_WIFI_STATE, -1);
                if (state == WifiP2pManager.WIFI_P2P_STATE_ENABLED) {
                    Log.i("WifiDirectTransmitter", "Wifi P2p enabled, discovering peers");
                    onP2pEnabled(true);
                } else {
                    Log.d("WifiDirectTransmitter", "Wifi P2p state changed to :" + state);
                    onP2pEnabled(false);
                }
            } else if (WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION.equals(action)) {
                Log.v("WifiDirectTransmitter", "Peers changed");
                if (manager != null) {
                    Log.v("WifiDirectTransmitter", "Getting peers");
                    // The peer list arrives asynchronously on the channel's looper, which is the
                    // handler thread.
                    manager.requestPeers(channel, new WifiP2pManager.PeerListListener() {
                        @Override
                        public void onPeersAvailable(WifiP2pDeviceList peers) {
                            onPeersChanged(peers);
                        }
                    });
                }
            } else if (WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION.equals(action)) {
                if (manager == null) {
                    return;
                }

                NetworkInfo info = intent.getParcelableExtra(WifiP2pManager.EXTRA_NETWORK_INFO);

                // Connection details come straight from the broadcast extras rather than from a
                // separate request to the manager.
                if (info.isConnected()) {
                    Log.v("WifiDirectTransmitter", "Network connected, requesting connection info");
                    WifiP2pInfo p2pInfo = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO);
                    WifiP2pGroup group = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP);
                    onConnectionInfo(p2pInfo, group);
                } else {
                    Log.i("WifiDirectTransmitter", "P2p disconnected");
                    // Null info and a null group are the disconnect signal that subclasses act on.
                    onConnectionInfo(null, null);
                }
            } else if (WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION.equals(action)) {
                // Changes to this device's own P2P details are only logged.
                LogUtils.w("WifiDirectTransmitter", "Self changed");
            }
        }
    }
}
