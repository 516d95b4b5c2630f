/*
 * Drives WifiAdmin against Robolectric's shadow WifiManager: it builds WPA or open configurations,
 * adds and enables them, switches networks by quoted SSID or by list index, and filters scan
 * results. wifi is the shadow, used to read the last enabled network and to inject scan results,
 * and manager is the WifiManager the tests toggle and query.
 */
package com.raltazo.robot.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiManager;

@RunWith(RobolectricTestRunner.class)
public class WifiAdminTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowWifiManager wifi = shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
    private final WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

    @Test
    public void joinsAWpaNetworkAndSwitchesBackByName() {
        // Wi-Fi starts off, and createWifiConfiguration switches it back on.
        manager.setWifiEnabled(false);
        WifiAdmin admin = new WifiAdmin(context);

        WifiConfiguration config = admin.createWifiConfiguration("Home", "secret", WifiAdmin.WifiCipher.WIFICIPHER_WPA);
        assertTrue(manager.isWifiEnabled());
        // The key and the SSID are both stored inside double quotes, so enableNetworkBySsid must
        // also be given the quoted name.
        assertEquals("\"secret\"", config.preSharedKey);
        assertTrue(config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        assertTrue(admin.addAndEnableNetwork(config));
        int home = wifi.getLastEnabledNetwork().first;
        assertEquals("\"Home\"", wifi.getWifiConfiguration(home).SSID);

        admin.addAndEnableNetwork(admin.createWifiConfiguration("Guest", null, WifiAdmin.WifiCipher.WIFICIPHER_NOPASS));
        admin.enableNetworkBySsid("\"Home\"");
        assertEquals(home, (int) wifi.getLastEnabledNetwork().first);
    }

    @Test
    public void enablesASavedNetworkByItsIndexInTheList() {
        WifiAdmin admin = new WifiAdmin(context);
        admin.addAndEnableNetwork(admin.createWifiConfiguration("Home", "secret", WifiAdmin.WifiCipher.WIFICIPHER_WPA));
        admin.addAndEnableNetwork(admin.createWifiConfiguration("Guest", null, WifiAdmin.WifiCipher.WIFICIPHER_NOPASS));
        List<WifiConfiguration> saved = admin.getConfiguredNetworks();
        assertEquals(2, saved.size());

        // Index 2 is past the end of the two saved networks; the test only needs this call not to
        // throw before index 0 enables the first network.
        admin.enableConfiguredNetwork(2);
        admin.enableConfiguredNetwork(0);
        assertEquals(saved.get(0).networkId, (int) wifi.getLastEnabledNetwork().first);
    }

    @Test
    public void scanListKeepsTheStrongestOfEachNamedNetwork() {
        // Two results for Home at -70 and -40, one with an empty SSID and the strongest signal,
        // and one for TURING_AP_1.
        List<ScanResult> scan = Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "", -70, 2412),
                ShadowScanResult.newInstance("", "02:00:00:00:00:02", "", -20, 2412),
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:03", "", -40, 2437),
                ShadowScanResult.newInstance("TURING_AP_1", "02:00:00:00:00:04", "", -60, 2462));
        wifi.setScanResults(new ArrayList<>(scan));
        WifiAdmin admin = new WifiAdmin(context);

        admin.refreshScanResults();
        admin.filterScanResults();
        List<ScanResult> list = admin.getFilteredResults();
        // The empty SSID is dropped and only the stronger Home entry, at -40, is kept, so two
        // entries remain.
        assertEquals(2, list.size());
        assertEquals("02:00:00:00:00:03", list.get(0).BSSID);
        assertEquals("TURING_AP_1", list.get(1).SSID);

        // The scan results are set and refreshed again so that the second filter starts from all
        // four entries.
        wifi.setScanResults(new ArrayList<>(scan));
        admin.refreshScanResults();
        admin.filterTuringScanResults();
        assertEquals(1, admin.getFilteredResults().size());
        assertEquals("TURING_AP_1", admin.getFilteredResults().get(0).SSID);
    }
}
