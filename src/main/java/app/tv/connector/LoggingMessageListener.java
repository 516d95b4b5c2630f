/*
 * Wraps a SocketClient's UDP receiver: each incoming message is logged with the receiver's port,
 * then handed to the client's own listener.
 */
package app.tv.connector;

import com.raltazo.intell.commonlib.utils.LogUtils;

class LoggingMessageListener implements app.net.udp.MessageListener {
   final SocketClient socketClient;

   LoggingMessageListener(SocketClient socketClient) {
      this.socketClient = socketClient;
   }

   @Override
   public void onMessage(String ip, String message) {
      LogUtils.log("TvConnector:onReciverMessage:" + socketClient.udpReceiver.getPort());
      // The client's listener may be unset, in which case the message is only logged.
      if (socketClient.messageListener != null) {
         socketClient.messageListener.onMessage(ip, message);
      }
   }
}
