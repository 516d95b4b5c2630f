package lib.net.wifi.config.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WifiConfigSenderTest {

    @Test
    public void sendsToTheHotspotGatewayAndCountsOnlyAnsweredSends() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(WifiConfigSender.send(context, 62001, "Home", "pw", "WPA-PSK")); // not on a hotspot
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // the robot answers on this machine
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
        final DatagramSocket robot = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        final String[] received = new String[2];
        Thread peer = new Thread(() -> {
            try {
                for (int i = 0; i < 2; i++) {
                    DatagramPacket packet = new DatagramPacket(new byte[512], 512);
                    robot.receive(packet);
                    received[i] = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                    if (i == 1) { // the first one goes unanswered
                        robot.send(new DatagramPacket(new byte[]{'o', 'k'}, 2, packet.getSocketAddress()));
                    }
                }
            } catch (Exception ignored) {
            }
        });
        peer.start();
        try {
            assertFalse(WifiConfigSender.send(context, robot.getLocalPort(), "Home", "pw", "WPA-PSK"));
            assertTrue(WifiConfigSender.send(context, robot.getLocalPort(), "Home", "pw", "WPA-PSK"));
            peer.join(1000);
            JSONObject json = new JSONObject(received[1]);
            assertEquals("Home", json.getString("ssid"));
            assertEquals("pw", json.getString("pwd"));
            assertEquals("WPA-PSK", json.getString("type"));
        } finally {
            robot.close();
        }
    }
}
