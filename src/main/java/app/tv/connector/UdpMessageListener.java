/*
 * Forwards every UDP message received by a TvConnector's receiver, with its source IP, to that
 * connector's callback.
 */
package app.tv.connector;

class UdpMessageListener implements app.net.udp.MessageListener {
   final TvConnector connector;

   UdpMessageListener(TvConnector connector) {
      this.connector = connector;
   }

   @Override
   public void onMessage(String ip, String message) {
      this.connector.messageCallback.onMessage(ip, message);
   }
}
