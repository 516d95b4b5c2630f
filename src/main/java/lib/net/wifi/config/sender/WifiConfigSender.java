package lib.net.wifi.config.sender;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Hands the home network's credentials to a robot whose hotspot the phone is on: one UDP datagram
 * {"ssid","pwd","type"} to the hotspot's gateway (the robot) on the given port. The robot answers
 * with a datagram of its own; without an answer within TIMEOUT ms the send counts as failed.
 */
public class WifiConfigSender {
    static final int TIMEOUT = 3000;

    public static boolean send(Context context, int port, String ssid, String pwd, String type) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        // With no DHCP info, or a gateway of 0, there is no robot to address, and nothing is sent.
        if (dhcpInfo == null || dhcpInfo.gateway == 0) {
            return false;
        }
        int gateway = dhcpInfo.gateway;
        byte[] address = {(byte) gateway, (byte) (gateway >> 8), (byte) (gateway >> 16), (byte) (gateway >> 24)};
        try (DatagramSocket socket = new DatagramSocket()) {
            // A null pwd is left out of the JSON, because JSONObject.put drops null values.
            byte[] data = new JSONObject().put("ssid", ssid).put("pwd", pwd).put("type", type)
                    .toString().getBytes(StandardCharsets.UTF_8);
            // The timeout applies to receive; a UDP send does not wait for the robot.
            socket.setSoTimeout(TIMEOUT);
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByAddress(address), port));
            // The reply's content is not checked; any datagram counts as success, and only its
            // first 512 bytes are kept.
            socket.receive(new DatagramPacket(new byte[512], 512));
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }
}
