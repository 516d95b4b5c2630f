/*
 * Drives the first-generation robot's hotspot setup end to end: the phone is on the home network,
 * the scan also finds a robot hotspot, the user taps that hotspot, and the home network's name,
 * password and security type must reach the robot as one UDP JSON datagram. After the robot
 * acknowledges, the connecting screen finishes and opens the result screen, and the result
 * screen's done button leads back to the main screen.
 */
package com.raltazo.robot.ui.configwifi.smallv1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.MainActivity;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import testsupport.Backend;
import testsupport.PhoneWifi;

@RunWith(RobolectricTestRunner.class)
public class ConnectRbtActivityTest {

    @Test
    public void robotsHotspotIsJoinedAndGivenTheHomeWifi() throws Exception {
        PhoneWifi.user("ZN322311");
        PhoneWifi.joined("Home", 2412);
        // The scan holds the home network the phone is already on and one robot hotspot, on a
        // different frequency.
        PhoneWifi.wifi().setScanResults(new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "", -45, 2412),
                ShadowScanResult.newInstance("TURING_AP_8A", "02:00:00:00:00:02", "", -50, 2437))));
        // Both location permissions are granted before the activity is built, so the test never
        // stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectRbtActivity.class)
                .putExtra("wifi_ssid", "Home").putExtra("wifi_password", "pw").putExtra("wifi_type", "WPA-PSK");
        ConnectRbtActivity activity = Robolectric.buildActivity(ConnectRbtActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.listview);
        // Of the two scan results only one row is shown: the home network is left out and the
        // robot hotspot remains.
        assertEquals(1, list.getAdapter().getCount());
        // the robot answers on its port, on this machine: the gateway of its hotspot
        try (DatagramSocket robot = new DatagramSocket(62001, InetAddress.getLoopbackAddress())) {
            // Opening the socket before the click means the datagram cannot be sent before anyone
            // listens, and the ten-second timeout makes receive fail the test instead of blocking
            // forever.
            robot.setSoTimeout(10000);
            shadowOf(list).performItemClick(0);
            // WifiConfiguration keeps an SSID wrapped in double quotes, so the network last
            // enabled must be the hotspot's name in quotes.
            assertEquals("\"TURING_AP_8A\"", PhoneWifi.wifi().getWifiConfiguration(PhoneWifi.wifi().getLastEnabledNetwork().first).SSID);
            // Only once the phone reports it has joined the hotspot does the test wait for the
            // datagram.
            PhoneWifi.joined("TURING_AP_8A", 2437);
            DatagramPacket packet = new DatagramPacket(new byte[512], 512);
            robot.receive(packet);
            // The two-byte "ok" goes back to the address and port the datagram came from, which is
            // where the activity waits for the robot's answer.
            robot.send(new DatagramPacket(new byte[]{'o', 'k'}, 2, packet.getSocketAddress()));
            JSONObject sent = new JSONObject(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            assertEquals("Home", sent.getString("ssid"));
            assertEquals("pw", sent.getString("pwd"));
            assertEquals("WPA-PSK", sent.getString("type"));
        }
        // The activity finishes only after the reply, so the next started intent is read only once
        // it is finishing.
        Backend.idleUntil(activity::isFinishing);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConnectResultAtivity.class.getName(), result.getComponent().getClassName());

        // The result screen is built from the exact intent the connecting screen started, extras
        // included.
        ConnectResultAtivity done = Robolectric.buildActivity(ConnectResultAtivity.class, result).setup().get();
        done.findViewById(R.id.btn_done).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }
}
