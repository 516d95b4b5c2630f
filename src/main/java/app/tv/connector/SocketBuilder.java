/*
 * Fluent builder around a single SocketClient created when the builder is. Each setter passes its
 * value straight to that client, and build starts it, so every setting has to be made before
 * build. The builder keeps no other state.
 */
package app.tv.connector;

import app.net.udp.CastMode;
import app.tv.connector.listener.SocketListener;

public class SocketBuilder {
   private SocketClient socketClient = new SocketClient();

   public SocketClient build() {
      // Starts and returns the same client each time, so a second build call calls start on the
      // already-built client again.
      this.socketClient.start();
      return this.socketClient;
   }

   public SocketBuilder setAddress(String address) {
      this.socketClient.setAddress(address);
      return this;
   }

   public SocketBuilder setTransportMode(CastMode mode) {
      this.socketClient.setTransportMode(mode);
      return this;
   }

   public SocketBuilder setListener(SocketListener listener) {
      this.socketClient.setListener(listener);
      return this;
   }

   public SocketBuilder setPort(int port) {
      this.socketClient.setPort(port);
      return this;
   }

   public SocketBuilder setBufferSize(int size) {
      this.socketClient.setBufferSize(size);
      return this;
   }

   public SocketBuilder setRetryCount(int count) {
      this.socketClient.setRetryCount(count);
      return this;
   }
}
