package app.net.udp;

/**
 * How UDP messages reach the other devices: to the network's broadcast address, or to a multicast
 * group.
 */
public enum CastMode {
   /**
    * UdpReceiver, UdpSender and SocketClient all start in BROADCAST.
    */
   BROADCAST, MULTICAST
}
