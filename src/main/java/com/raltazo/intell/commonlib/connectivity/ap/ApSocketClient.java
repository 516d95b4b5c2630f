package com.raltazo.intell.commonlib.connectivity.ap;

import app.net.connect.ResultCallback;

/**
 * Talks to a device's socket server over the hotspot the device opens. connect() joins the hotspot
 * where Android lets it, then tries the server at the hotspot's gateway once a second until it
 * answers, for up to RETRIES tries, while the user may still be joining the hotspot by hand. The
 * callback gets ApResult 2201 on connect, 3001 with each message, and 2202 when the socket closes
 * or no connection came about. Nothing is reported after release().
 */
public class ApSocketClient extends WifiBase implements ApClientListener {
    /**
     * With the one-second pause between tries, the user gets at least two minutes to join the
     * hotspot.
     */
    static final int RETRIES = 120;

    private ResultCallback<ApResult> callback;
    /**
     * volatile because send() and release() run on other threads than the connect loop.
     */
    private volatile ApClient client;
    private volatile boolean released;

    public void connect(final ApServerConfig config, ResultCallback<ApResult> callback) {
        // Set before the thread starts, so every report can see it.
        this.callback = callback;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs once, before the first try; it may switch the phone's Wi-Fi network.
                joinAp(config.getSsid());
                for (int i = 0; i < RETRIES && !released; i++) {
                    // Read on every try, because there is no gateway until the phone has joined a
                    // network.
                    String host = gatewayAddress();
                    if (host != null) {
                        client = new ApClient(host, config.getPort(), ApSocketClient.this);
                        // Blocks until the connect fails or the connection ends.
                        client.connectAndListen();
                        // DISCONNECTED means a connection was made and has ended; its 2202 was
                        // already reported, so return without reporting it again. CONNECTED_FAILED
                        // leads to another try.
                        if (client.getState() == ApClient.State.DISCONNECTED) {
                            return;
                        }
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // Reached when the tries run out, on release, or on an interrupt. After a release,
                // report drops it.
                report(ApResult.DISCONNECTED, null);
            }
        }, "ApSocketClient").start();
    }

    public void send(String message) {
        if (client != null) {
            client.send(message);
        }
    }

    public void release() {
        // Set before close() so that the DISCONNECTED from the closing client is not reported.
        released = true;
        if (client != null) {
            client.close();
        }
    }

    @Override
    public void onMessage(ApClient client, String message) {
        report(ApResult.MESSAGE, message);
    }

    @Override
    public void onStateChanged(ApClient client, ApClient.State state) {
        if (state == ApClient.State.CONNECTED) {
            report(ApResult.CONNECTED, null);
        } else if (state == ApClient.State.DISCONNECTED) {
            report(ApResult.DISCONNECTED, null);
        }
    }

    private void report(int code, String data) {
        if (!released && callback != null) {
            callback.onResult(new ApResult(code, data));
        }
    }
}
