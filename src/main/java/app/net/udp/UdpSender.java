package app.net.udp;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends UTF-8 text datagrams to a port, one at a time on a thread of its own.
 */
public class UdpSender {
   private final int port;
   /**
    * One thread sends one message at a time, in the order of the calls.
    */
   private final ExecutorService executor = Executors.newSingleThreadExecutor();
   private CastMode mode = CastMode.BROADCAST;
   private String address;

   public UdpSender(int port) {
      this.port = port;
   }

   public void setMode(CastMode mode) {
      this.mode = mode;
   }

   /**
    * The multicast group that broadcast() sends to in MULTICAST mode.
    */
   public void setAddress(String address) {
      this.address = address;
   }

   public void send(String ip, String message) {
      executor.execute(new SendTask(ip, message));
   }

   /**
    * To the multicast group in MULTICAST mode, else to ip as a broadcast address, such as
    * 192.168.1.255.
    */
   public void broadcast(String ip, String message) {
      // The target is chosen when the call is made, so a later setMode doesn't change messages
      // already queued.
      executor.execute(new SendTask(mode == CastMode.MULTICAST ? address : ip, message));
   }

   private final class SendTask implements Runnable {
      final String ip;
      final String message;

      SendTask(String ip, String message) {
         this.ip = ip;
         this.message = message;
      }

      @Override
      public void run() {
         byte[] data = message.getBytes(StandardCharsets.UTF_8);
         // Each message gets a new socket, which is closed after the send.
         try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
         } catch (IOException e) {
            // A failed send is only printed; the message is dropped and the caller is not told.
            e.printStackTrace();
         }
      }
   }
}
