/*
 * Drives a TvConnector over loopback in both protocols. A datagram from a loopback socket playing
 * the TV must reach onMessage with the sender's address. sendToTcpClient must then send a UDP
 * datagram to the port given to setTcpPortAlt. A TCP client on the listen port must raise connect,
 * message and disconnect events and receive what sendToSocketPair writes. Callbacks land in a
 * blocking queue, so each step waits up to five seconds for its event, in order.
 */
package app.tv.connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.tv.connector.listener.TvCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvConnectorTest {

    private static int freePort() throws Exception {
        // Opens and closes a socket on port 0 to learn a port number that the system deems free.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Test
    public void talksUdpBothWaysAndServesTcpClients() throws Exception {
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        int listenPort = freePort();
        int receivePort = freePort();
        // The TV side takes a loopback port chosen by the system, and that number becomes the
        // connector's UDP send port. Its 5000 ms receive timeout makes a missing datagram fail the
        // test instead of hanging it.
        DatagramSocket tv = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        tv.setSoTimeout(5000);
        // setTcpPortAlt is the UDP send port
        TvConnector connector = new TvConnectorBuilder()
                .setUdpPort(receivePort)
                .setTcpPort(listenPort)
                .setTcpPortAlt(tv.getLocalPort())
                .setMulticastAddress("239.1.2.3")
                .setMessageCallback(new TvCallback() {
                    public void onMessage(String ip, String message) { events.add("udp " + ip + " " + message); }
                    public void onClientMessage(String message) { events.add("tcp " + message); }
                    public void onClientConnect() { events.add("connect"); }
                    public void onClientDisconnect() { events.add("disconnect"); }
                })
                .build();
        try {
            byte[] hello = "hello".getBytes(StandardCharsets.UTF_8);
            tv.send(new DatagramPacket(hello, hello.length, InetAddress.getLoopbackAddress(), receivePort));
            assertEquals("udp 127.0.0.1 hello", events.poll(5, TimeUnit.SECONDS));

            connector.sendToTcpClient("127.0.0.1", "play");
            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
            tv.receive(packet);
            assertEquals("play", new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));

            try (Socket client = new Socket("127.0.0.1", listenPort)) {
                assertEquals("connect", events.poll(5, TimeUnit.SECONDS));
                OutputStream out = client.getOutputStream();
                out.write("pause".getBytes(StandardCharsets.UTF_8));
                out.flush();
                assertEquals("tcp pause", events.poll(5, TimeUnit.SECONDS));
                // The test reads connected directly, so that field must stay visible to this
                // package.
                assertTrue(connector.connected);

                connector.sendToSocketPair("127.0.0.1", "ok");
                InputStream in = client.getInputStream();
                byte[] buffer = new byte[16];
                // read returns the number of bytes received, which bounds the decoded string.
                assertEquals("ok", new String(buffer, 0, in.read(buffer), StandardCharsets.UTF_8));
            }
            // Closing the client socket at the end of the try-with-resources block is what must
            // raise disconnect.
            assertEquals("disconnect", events.poll(5, TimeUnit.SECONDS));
        } finally {
            connector.stop();
            tv.close();
        }
    }
}
