/*
 * Bridges socket-server events into a TvConnector: each client message is forwarded to the
 * connector's messageCallback, and state changes update the connector's public connected flag
 * before the callback is told. The connector passes itself in when it starts its socket server, so
 * both objects share the flag and the callback.
 */
package app.tv.connector;

import com.raltazo.intell.commonlib.connectivity.ap.ClientConnection;
import com.raltazo.intell.commonlib.connectivity.ap.SocketServer;
import com.raltazo.intell.commonlib.connectivity.ap.SocketServerListener;

class ConnectionListener implements SocketServerListener {
   final TvConnector connector;

   ConnectionListener(TvConnector connector) {
      this.connector = connector;
   }

   @Override
   public void onClientMessage(ClientConnection client, String message) {
      connector.messageCallback.onClientMessage(message);
   }

   @Override
   public void onClientStateChanged(SocketServer.State state) {
      switch(state) {
      case CLIENT_CONNECT:
         connector.connected = true;
         connector.messageCallback.onClientConnect();
         break;
      case CLIENT_DISCONNECTED:
         connector.connected = false;
         connector.messageCallback.onClientDisconnect();
         break;
      // A closed server only clears the flag; unlike a client disconnect, no callback method is
      // called.
      case CLOSED:
         connector.connected = false;
      }

   }
}
