/*
 * Fluent builder for a TvConnector created when the builder is. Setters only write connector
 * fields, and build calls start, which reads them, so all settings must come before build. Port
 * setters map to connector fields under different names.
 */
package app.tv.connector;

import app.net.udp.CastMode;
import app.tv.connector.listener.TvCallback;
import com.raltazo.intell.commonlib.connectivity.ap.ClientConnection;

public class TvConnectorBuilder {
   private TvConnector connector = new TvConnector();

   public TvConnector build() {
      // Each call to build starts the same connector again.
      this.connector.start();
      return this.connector;
   }

   public TvConnectorBuilder setListenPort(int port) {
      this.connector.setListenPort(port);
      return this;
   }

   public TvConnectorBuilder setTransportMode(CastMode mode) {
      this.connector.setTransportMode(mode);
      return this;
   }


   public TvConnectorBuilder setMessageCallback(TvCallback callback) {
      this.connector.setMessageCallback(callback);
      return this;
   }

   public TvConnectorBuilder setLineEnding(ClientConnection.LineEnding lineEnding) {
      this.connector.setLineEnding(lineEnding);
      return this;
   }

   public TvConnectorBuilder setMulticastAddress(String address) {
      this.connector.setMulticastAddress(address);
      return this;
   }

   /**
    * This writes the UDP port of the receiver only; the sender port is set by setTcpPortAlt.
    */
   public TvConnectorBuilder setUdpPort(int port) {
      this.connector.setUdpPort(port);
      return this;
   }

   /**
    * This writes the socket server listen port.
    */
   public TvConnectorBuilder setTcpPort(int port) {
      // Writes the same field as setListenPort, so whichever of the two is called later decides
      // the server port.
      this.connector.setListenPort(port);
      return this;
   }

   public TvConnectorBuilder setTcpPortAlt(int port) {
      // Sets the port passed to the UDP sender when the connector starts.
      this.connector.setTcpPort(port);
      return this;
   }
}
