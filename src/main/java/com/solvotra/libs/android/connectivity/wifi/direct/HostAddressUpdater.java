/*
 * Runnable that passes the group owner's host address from a WifiP2pInfo to the transceiver's
 * receiveFrom through access$4000. onConnectionInfo posts it to the handler thread, so the
 * blocking socket read runs there and not on the broadcast thread.
 */
package com.solvotra.libs.android.connectivity.wifi.direct;

import android.net.wifi.p2p.WifiP2pInfo;

class HostAddressUpdater implements Runnable {

    final WifiDirectTransceiver owner;
    final WifiP2pInfo info;

    HostAddressUpdater(WifiDirectTransceiver owner, WifiP2pInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void run() {
        WifiDirectTransceiver.access$4000(owner, info.groupOwnerAddress.getHostAddress());
    }
}
