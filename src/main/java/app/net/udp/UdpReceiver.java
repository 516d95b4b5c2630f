package app.net.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.charset.StandardCharsets;

/**
 * Listens on a UDP port from the moment it is made, on a thread of its own, and hands each
 * datagram to the listener as UTF-8 text. Broadcasts always arrive; in MULTICAST mode it also joins
 * the group set by setAddress.
 */
public class UdpReceiver implements Runnable {
   private final int port;
   private final MessageListener listener;
   private final MulticastSocket socket;
   private CastMode mode = CastMode.BROADCAST;
   private final int bufferSize;

   public UdpReceiver(int port, MessageListener listener) {
      this(port, 1024, listener);
   }

   /**
    * The buffer size is set before the thread starts, so the first datagram is read with it too.
    */
   public UdpReceiver(int port, int bufferSize, MessageListener listener) {
      this.port = port;
      this.bufferSize = bufferSize;
      this.listener = listener;
      MulticastSocket s = null;
      try {
         s = new MulticastSocket(port);
      } catch (IOException e) {
         e.printStackTrace();
      }
      socket = s;
      if (socket != null)
         new Thread(this, "UdpReceiver-" + port).start();
   }

   public boolean isOpen() {
      return socket != null && !socket.isClosed();
   }

   public int getPort() {
      return port;
   }

   public void setMode(CastMode mode) {
      this.mode = mode;
   }

   /**
    * In MULTICAST mode, joins this group.
    */
   public void setAddress(String address) {
      if (socket == null || mode != CastMode.MULTICAST || address == null)
         return;
      try {
         socket.joinGroup(InetAddress.getByName(address));
      } catch (IOException e) {
         e.printStackTrace();
      }
   }

   public void stop() {
      if (socket != null)
         socket.close();
   }

   @Override
   public void run() {
      while (!socket.isClosed()) {
         DatagramPacket packet = new DatagramPacket(new byte[bufferSize], bufferSize);
         try {
            socket.receive(packet);
         } catch (IOException e) {
            // closed by stop()
            return;
         }
         listener.onMessage(packet.getAddress().getHostAddress(),
               new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
      }
   }
}
