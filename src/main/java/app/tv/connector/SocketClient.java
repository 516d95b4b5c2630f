package app.tv.connector;

import app.net.udp.CastMode;
import app.net.udp.UdpReceiver;
import app.tv.connector.listener.SocketListener;

/**
 * Listens for UDP messages on a port and passes them to its listener. Set it up, then start it;
 * a port that can't be opened is tried again up to the retry count, a second apart.
 */
public class SocketClient {
   UdpReceiver udpReceiver;
   SocketListener messageListener;
   private String address;
   private CastMode mode = CastMode.BROADCAST;
   private int port;
   private int bufferSize = 1024;
   private int retryCount;

   public void start() {
      for (int attempt = 0; ; attempt++) {
         udpReceiver = new UdpReceiver(port, bufferSize, new LoggingMessageListener(this));
         if (udpReceiver.isOpen() || attempt >= retryCount)
            break;
         try {
            Thread.sleep(1000);
         } catch (InterruptedException e) {
            break;
         }
      }
      udpReceiver.setMode(mode);
      udpReceiver.setAddress(address);
   }

   public void setAddress(String address) {
      this.address = address;
   }

   public void setTransportMode(CastMode mode) {
      this.mode = mode;
   }

   public void setListener(SocketListener listener) {
      this.messageListener = listener;
   }

   public void setPort(int port) {
      this.port = port;
   }

   public void setBufferSize(int size) {
      this.bufferSize = size;
   }

   public void setRetryCount(int count) {
      this.retryCount = count;
   }
}
