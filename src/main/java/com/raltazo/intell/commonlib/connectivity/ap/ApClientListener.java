/*
 * Callbacks from an ApClient, made on the thread running connectAndListen.
 */
package com.raltazo.intell.commonlib.connectivity.ap;

public interface ApClientListener {
    void onMessage(ApClient client, String message);

    void onStateChanged(ApClient client, ApClient.State state);
}
