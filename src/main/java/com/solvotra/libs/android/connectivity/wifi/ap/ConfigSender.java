/*
 * Builds a WifiConfiguration from the SSID and passphrase, encodes it with WifiDirectUtils, and
 * sends the bytes by the way chosen at construction. The Wi-Fi Direct way starts a SenderSession
 * and waits on a latch for its first status, for up to 130 seconds. The hotspot way looks up the
 * SSID for the given BSSID in the last scan results and joins it. It then retries a TCP send to
 * the gateway on ApConfig.PORT. Both ways block the calling thread for as long as they wait.
 */
package com.solvotra.libs.android.connectivity.wifi.ap;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.raltazo.intell.commonlib.connectivity.ap.WifiBase;
import com.solvotra.libs.android.connectivity.wifi.direct.SenderSession;
import com.solvotra.libs.android.connectivity.wifi.direct.WifiDirectUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.wifi.hotspot.StatusListener;

/**
 * The phone side: hands a home network's SSID and passphrase to a device, and blocks until that
 * is done or has failed. Type 0 serves it over Wi-Fi Direct to the device that connects; type 1
 * joins the hotspot of the device with the given BSSID and sends it to the device's server there.
 */
public class ConfigSender extends WifiBase {
    /**
     * Any type other than 0 takes the hotspot way.
     */
    private static final int TYPE_CONNECT = 0;
    private static final int WAIT_SECONDS = 130;
    private static final int RETRIES = 15;

    private final Context context;
    private final int type;

    public ConfigSender(Context context, int type) {
        this.context = context;
        this.type = type;
        init(context);
    }

    public boolean sendWifiConfig(String bssid, String ssid, String pass) {
        WifiConfiguration config = new WifiConfiguration();
        // Quotes are the WifiConfiguration convention for an SSID or WPA passphrase given as text
        // rather than hex.
        config.SSID = "\"" + ssid + "\"";
        // A null or empty passphrase means an open network: key management is NONE and no
        // preSharedKey is set.
        if (pass == null || pass.isEmpty()) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.preSharedKey = "\"" + pass + "\"";
        }
        byte[] data = WifiDirectUtils.encodeConfiguration(config);
        return type == TYPE_CONNECT ? sendDirect(data) : sendToHotspot(bssid, data);
    }

    private boolean sendDirect(byte[] data) {
        final CountDownLatch done = new CountDownLatch(1);
        // The status starts at 2, meaning failed, so a wait that runs out with no status reports
        // false; only status 1 counts as sent.
        final int[] status = {2};
        new SenderSession(WifiDirectUtils.createSender(context, data), new StatusListener() {
            @Override
            public void onStatus(int s) {
                status[0] = s;
                done.countDown();
            }
        }).start();
        try {
            // The result of await is not checked, so a timeout falls through and reads a status
            // that is still 2.
            done.await(WAIT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return false;
        }
        return status[0] == 1;
    }

    private boolean sendToHotspot(String bssid, byte[] data) {
        String hotspot = null;
        for (ScanResult result : wifiManager.getScanResults()) {
            // BSSIDs are compared case-insensitively, and if several scan results match, the last
            // one's SSID is used.
            if (result.BSSID != null && result.BSSID.equalsIgnoreCase(bssid)) {
                hotspot = result.SSID;
            }
        }
        if (hotspot == null) {
            return false;
        }
        joinAp(hotspot);
        for (int i = 0; i < RETRIES; i++) {
            String host = gatewayAddress();
            if (host != null) {
                try (Socket socket = new Socket()) {
                    // Each connect attempt waits up to 3 seconds for the device's server.
                    socket.connect(new InetSocketAddress(host, ApConfig.PORT), 3000);
                    OutputStream out = socket.getOutputStream();
                    out.write(data);
                    out.flush();
                    return true;
                } catch (IOException e) {
                    // not on the hotspot yet, or its server not up
                }
            }
            // One second passes between attempts. With 15 attempts, the hotspot gets roughly 15 to
            // 60 seconds, connect timeouts included, before false is returned.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }
}
