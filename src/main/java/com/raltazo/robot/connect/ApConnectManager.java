/*
 * Keeps a single shared connection to a fixed port at an IP given to connect. Client and callback
 * are static, so ConnectListener and ReconnectTask read them directly. Each connect call replaces
 * both of them.
 */
package com.raltazo.robot.connect;

import app.net.connect.ResultCallback;
import com.raltazo.intell.commonlib.connectivity.ap.ApClient;
import com.raltazo.intell.commonlib.connectivity.ap.ApResult;

public class ApConnectManager {

    private static final int PORT = 30100;
    static ApClient client = null;
    static ResultCallback<ApResult> callback;

    private ApConnectManager() {
        if (InstanceHolder.INSTANCE != null) {

        }
    }

    public static ApConnectManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void sendMessage(String s) {
        if (client != null) {
            client.send(s);
        }
    }

    public void connect(String ip, ResultCallback<ApResult> callback) {
        // A null callback returns before anything is touched, so an existing client and callback
        // stay as they were.
        if (callback == null) {
            return;
        }
        this.callback = callback;
        // The old client is closed before it is replaced.
        if (client != null) {
            client.close();
        }
        client = new ApClient(ip, PORT , new ConnectListener(this));
        client.connect();
    }

    public ApClient getClient() {
        return client;
    }

    public boolean isConnected() {
        return client != null && client.getState() == ApClient.State.CONNECTED;
    }

    /**
     * The JVM initializes this holder on the first getInstance call, so the single instance is
     * created lazily and only once.
     */
    private static class InstanceHolder {
        private final static ApConnectManager INSTANCE = new ApConnectManager();
    }
}
