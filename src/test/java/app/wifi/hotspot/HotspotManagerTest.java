/*
 * Runs the hotspot manager's two ways of handing a Wi-Fi configuration to a device, under
 * Robolectric with a shadow Wi-Fi manager. The Wi-Fi Direct test fakes the P2P broadcasts for the
 * phone as group owner and for the device joining it. It then checks that the network the device
 * enables carries the phone's SSID and key. The hotspot test checks the statuses reported when no
 * soft AP can open, then reaches a server through a faked scan result and DHCP gateway. Status
 * listeners feed blocking queues so a test can wait for each status with a timeout.
 */
package app.wifi.hotspot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Looper;

import com.solvotra.libs.android.connectivity.wifi.ap.ApConfig;
import com.solvotra.libs.android.connectivity.wifi.ap.HotspotController;
import com.solvotra.libs.android.connectivity.wifi.direct.WifiDirectUtils;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class HotspotManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowWifiManager wifi = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));

    /**
     * Adapts a queue into a StatusListener, so statuses can be polled in the order they arrive.
     */
    private static StatusListener into(final BlockingQueue<Integer> queue) {
        return new StatusListener() {
            @Override
            public void onStatus(int status) {
                queue.add(status);
            }
        };
    }

    private static WifiConfiguration home() {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration holds the SSID and key in double quotes, and the assertions compare
        // these quoted forms.
        config.SSID = "\"Home\"";
        config.preSharedKey = "\"secret\"";
        return config;
    }

    /**
     * A connected NetworkInfo of the given type, in the form the Wi-Fi and P2P broadcasts carry.
     */
    private static NetworkInfo connected(int type) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    }

    private void p2pConnected(boolean groupOwner) throws Exception {
        WifiP2pInfo info = new WifiP2pInfo();
        info.groupFormed = true;
        info.isGroupOwner = groupOwner;
        // The group owner is on the loopback address, so the device side connects to a server on
        // this machine.
        info.groupOwnerAddress = InetAddress.getByName("127.0.0.1");
        context.sendBroadcast(new Intent(WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION)
                .putExtra(WifiP2pManager.EXTRA_NETWORK_INFO, connected(13))
                .putExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO, info));
        // Registered receivers run on the main looper, so it is idled before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void awaitListening(int port) throws Exception {
        // /proc/net/tcp writes ports as four uppercase hex digits after a colon; for 2222 the
        // pattern is ":08AE ". Field 1 is the local address, with a space appended to match the
        // pattern's trailing space, and field 3 is the state, where 0A means listening. Both the
        // IPv4 and IPv6 tables are read, for up to 250 rounds of 20 ms.
        String hex = String.format(":%04X ", port);
        for (int i = 0; i < 250; i++) {
            for (String table : new String[]{"/proc/net/tcp", "/proc/net/tcp6"}) {
                for (String line : Files.readAllLines(Paths.get(table))) {
                    String[] f = line.trim().split("\\s+");
                    if (f.length > 3 && (f[1] + " ").endsWith(hex) && f[3].equals("0A")) {
                        return;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("nothing listens on " + port);
    }

    @Test
    public void wifiDirectCarriesTheConfigurationToTheDeviceWhichJoinsIt() throws Exception {
        BlockingQueue<Integer> phone = new LinkedBlockingQueue<>();
        BlockingQueue<Integer> device = new LinkedBlockingQueue<>();
        // the device is still on another network
        context.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected(1)));
        // The device side starts first, while it is still on another network.
        HotspotManager.start(context, HotspotManager.TYPE_CONNECT, null, into(device), null, "");
        HotspotManager.connect(context, home(), into(phone));

        // The phone becomes group owner and opens its server. The device side's connection is
        // faked only once something listens, so it has a server to reach.
        p2pConnected(true);
        awaitListening(2222);
        p2pConnected(false);

        // The phone reports status 1. The enabled network can appear a little later, so it is
        // polled for up to five seconds.
        assertEquals(Integer.valueOf(1), phone.poll(5, TimeUnit.SECONDS));
        for (int i = 0; i < 250 && wifi.getLastEnabledNetwork() == null; i++) {
            Thread.sleep(20);
        }
        WifiConfiguration joined = wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first);
        assertEquals("\"Home\"", joined.SSID);
        assertEquals("\"secret\"", joined.preSharedKey);
        // The device reports nothing until its own Wi-Fi broadcast says it is connected.
        assertNull(device.poll());

        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected(1)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), device.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void hotspotWayReportsAFailedSoftApAndCarriesTheConfigurationToItsServer() throws Exception {
        BlockingQueue<Integer> device = new LinkedBlockingQueue<>();
        ApConfig config = new ApConfig();
        config.wifiConfiguration = new WifiConfiguration();
        HotspotManager.start(context, HotspotManager.TYPE_HOTSPOT, config, into(device), null, null);
        // no app may open a soft AP on this Android version
        assertEquals(Arrays.asList(101, 103), Arrays.asList(device.poll(), device.poll()));

        final BlockingQueue<String> messages = new LinkedBlockingQueue<>();
        // The server is started directly on ApConfig.PORT so that what invoke sends lands in the
        // messages queue.
        HotspotController.startHotspot(context, into(device), new MessageListener() {
            @Override
            public void onMessage(String message) {
                messages.add(message);
            }
        }, ApConfig.PORT);
        assertEquals(Integer.valueOf(102), device.poll());
        // invoke is given this BSSID, so the scan result is where it finds the SSID to join; the
        // test later expects that SSID as the enabled network.
        wifi.setScanResults(Arrays.asList(ShadowScanResult.newInstance("ACME_1_ACME", "02:00:00:00:01:01", "", -40, 2412)));
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.gateway = 0x0100007f; // the device answers on this machine
        wifi.setDhcpInfo(dhcp);
        try {
            assertTrue(HotspotManager.invoke(context, HotspotManager.TYPE_HOTSPOT, "02:00:00:00:01:01", "Home", "secret"));
            // The message arrives as UTF-8 text and decodes back to the Home configuration.
            byte[] message = messages.poll(5, TimeUnit.SECONDS).getBytes(StandardCharsets.UTF_8);
            WifiConfiguration received = WifiDirectUtils.decodeConfiguration(message, message.length);
            assertEquals("\"Home\"", received.SSID);
            assertEquals("\"secret\"", received.preSharedKey);
            assertEquals("\"ACME_1_ACME\"", wifi.getWifiConfiguration(wifi.getLastEnabledNetwork().first).SSID);
        } finally {
            // stop runs even when an assertion fails, so the server does not outlive the test.
            HotspotManager.stop(context, HotspotManager.TYPE_HOTSPOT);
        }
    }
}
