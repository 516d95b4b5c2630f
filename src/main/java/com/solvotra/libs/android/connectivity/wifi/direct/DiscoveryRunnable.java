/*
 * Adapts a call to transmitData on the owning WifiDirectSender into a Runnable, so the send can be
 * posted to a handler or thread.
 */
package com.solvotra.libs.android.connectivity.wifi.direct;

class DiscoveryRunnable implements Runnable {

    final WifiDirectSender owner;

    DiscoveryRunnable(WifiDirectSender owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.transmitData();
    }
}
