package app.net.udp;

/**
 * Receives each UDP message as text, with the sender's IP.
 */
public interface MessageListener {
   /**
    * UdpReceiver calls this on its receiving thread, once for each datagram.
    */
   void onMessage(String ip, String message);
}
