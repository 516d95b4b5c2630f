package app.tv.connector.listener;

/**
 * Receives the messages a socket client hears, with the sender's IP.
 */
public interface SocketListener {
   void onMessage(String ip, String message);
}
