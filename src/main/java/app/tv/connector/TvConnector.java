/*
 * Owns three network endpoints, a UDP receiver, a UDP sender and a socket server, and routes their
 * input to one TvCallback. Settings live in fields that are read only when start creates the
 * endpoints, so setters must run before start to take effect. Incoming UDP messages reach the
 * callback through UdpMessageListener, and server client events through ConnectionListener, which
 * also maintains connected. A shared static instance can be created lazily or replaced, but only
 * while no sender exists. Every send method does nothing while its endpoint is null.
 */
package app.tv.connector;

import app.net.udp.CastMode;
import com.raltazo.intell.commonlib.connectivity.ap.ClientConnection;
import com.raltazo.intell.commonlib.connectivity.ap.SocketServer;
import com.raltazo.intell.commonlib.utils.LogUtils;

public class TvConnector {
   private static TvConnector instance = null;
   /**
    * listenPort goes to the socket server, tcpPort to the UDP sender and udpPort to the UDP
    * receiver.
    */
   private int listenPort = 32191;
   private int tcpPort = 32190;
   private int udpPort = 32190;
   private app.net.udp.CastMode transportMode;
   private String multicastAddress;
   private SocketServer socketServer;
   /**
    * Holds the receiver that feeds UdpMessageListener; stop and stopUdpSender shut it down.
    */
   private app.net.udp.UdpReceiver udpSender;
   /**
    * Holds the sender used by sendToTcpClient and broadcastTcp; neither stop method touches it.
    */
   private app.net.udp.UdpSender tcpClient;
   app.tv.connector.listener.TvCallback messageCallback;
   /**
    * Written by ConnectionListener, so it only reflects server client events after start.
    */
   public boolean connected = false;
   private ClientConnection.LineEnding lineEnding;

   public TvConnector() {
      transportMode = CastMode.BROADCAST;
      multicastAddress = "224.119.2.0";
      lineEnding = ClientConnection.LineEnding.WITHOUTNEWLINE;
   }

   public static TvConnector getInstance() {
      // Creates a connector with default settings but does not start it.
      if (instance == null) {
         instance = new TvConnector();
      }

      return instance;
   }

   // Keeps an existing instance that already has a sender.
   public static void setInstance(TvConnector newInstance) {
      // For example, after start has run on the current instance, tcpClient is set and the call
      // leaves the instance as it is.
      if (instance == null || instance.tcpClient == null || instance.tcpClient == null || instance.tcpClient == null) {
         LogUtils.log("tvdev setInstance");
         instance = newInstance;
      }
   }

   public static boolean hasInstance() {
      return instance != null;
   }

   private void startSocketServer() {
      this.socketServer = new SocketServer(this.listenPort, new ConnectionListener(this));
      this.socketServer.setLineEnding(this.lineEnding);
      this.socketServer.start();
   }

   private void startUdpSender() {
      this.udpSender = new app.net.udp.UdpReceiver(this.udpPort, new UdpMessageListener(this));
      this.udpSender.setMode(this.transportMode);
      this.udpSender.setAddress(this.multicastAddress);
   }

   private void startTcpClient() {
      this.tcpClient = new app.net.udp.UdpSender(this.tcpPort);
      this.tcpClient.setMode(this.transportMode);
      this.tcpClient.setAddress(this.multicastAddress);
   }

   public void start() {
      // Each endpoint reads the current field values here, so a later setter call does not change
      // a running endpoint.
      this.startUdpSender();
      this.startTcpClient();
      this.startSocketServer();
   }

   public void setListenPort(int port) {
      this.listenPort = port;
   }

   public void setTransportMode(CastMode mode) {
      this.transportMode = mode;
   }

   public void setMessageCallback(app.tv.connector.listener.TvCallback callback) {
      this.messageCallback = callback;
   }

   public void setLineEnding(ClientConnection.LineEnding lineEnding) {
      this.lineEnding = lineEnding;
   }

   public void sendToSocket(String message) {
      if (this.socketServer != null) {
         this.socketServer.send(message);
      }
   }

   public void sendToTcpClient(String ip, String message) {
      if (this.tcpClient != null) {
         this.tcpClient.send(ip, message);
      }
   }

   public void setMulticastAddress(String address) {
      this.multicastAddress = address;
   }

   public void sendToSocketPair(String target, String message) {
      if (this.socketServer != null) {
         this.socketServer.sendTo(target, message);
      }
   }

   public void setUdpPort(int port) {
      this.udpPort = port;
   }

   public void broadcastTcp(String ip, String message) {
      if (this.tcpClient != null) {
         this.tcpClient.broadcast(ip, message);
      }
   }

   public void setTcpPort(int port) {
      this.tcpPort = port;
   }

   public void stop() {
      LogUtils.log("tvdev stop()");
      // Clearing the references makes the socket send methods no-ops; tcpClient stays set, so the
      // sender methods still reach it.
      if (udpSender != null) {
         udpSender.stop();
         udpSender = null;
      }
      if (socketServer != null) {
         socketServer.stop();
         socketServer = null;
      }
   }


   public void stopUdpSender() {
      if (udpSender != null) {
         // The reference is kept, so a later stop calls stop on this receiver again.
         udpSender.stop();
      }
   }

}
