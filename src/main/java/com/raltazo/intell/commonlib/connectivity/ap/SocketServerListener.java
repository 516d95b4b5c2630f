/*
 * Events of a SocketServer, called from its accept thread and its client threads.
 */
package com.raltazo.intell.commonlib.connectivity.ap;

public interface SocketServerListener {
    void onClientMessage(ClientConnection client, String message);

    void onClientStateChanged(SocketServer.State state);
}
