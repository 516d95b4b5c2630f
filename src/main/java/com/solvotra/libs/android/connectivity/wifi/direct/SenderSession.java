package com.solvotra.libs.android.connectivity.wifi.direct;

import app.wifi.hotspot.StatusListener;

/**
 * Runs one sender to its end: starts it, and on its first status tears it down and passes the
 * status on.
 */
public class SenderSession implements StatusListener {
    private final WifiDirectSender sender;
    private final StatusListener listener;
    /**
     * done is set under the monitor, so only the first status is passed on, even when statuses
     * come from several threads.
     */
    private boolean done;

    public SenderSession(WifiDirectSender sender, StatusListener listener) {
        this.sender = sender;
        this.listener = listener;
    }

    public void start() {
        // The sender reports to this session, never straight to the outer listener.
        sender.listener = this;
        sender.start();
    }

    @Override
    public synchronized void onStatus(int status) {
        if (done) {
            return;
        }
        done = true;
        // The sender is torn down before the status is passed on; any later status it reports is
        // dropped.
        sender.destroy();
        if (listener != null) {
            listener.onStatus(status);
        }
    }
}
