package app.tv.connector.listener;

/**
 * Events of a TvConnector: UDP messages, and the socket server's client messages and connects.
 */
public interface TvCallback {
   void onMessage(String ip, String message);

   void onClientMessage(String message);

   void onClientConnect();

   void onClientDisconnect();
}
