/*
 * Starts and stops one of two Wi-Fi modes, chosen by an int type, and hands Wi-Fi configurations
 * to another device. In the TYPE_CONNECT mode, start builds a Wi-Fi Direct transceiver for the
 * given bssid and runs a controller that reports to the status listener. In the TYPE_HOTSPOT mode,
 * start enables an access point from the config and reports progress codes. The connect and invoke
 * methods push a configuration out instead. Every method is static, so the class holds no state of
 * its own.
 */
package app.wifi.hotspot;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import com.solvotra.libs.android.connectivity.wifi.ap.ApConfig;
import com.solvotra.libs.android.connectivity.wifi.ap.ConfigSender;
import com.solvotra.libs.android.connectivity.wifi.ap.HotspotController;
import com.solvotra.libs.android.connectivity.wifi.direct.SenderSession;
import com.solvotra.libs.android.connectivity.wifi.direct.WifiDirectController;
import com.solvotra.libs.android.connectivity.wifi.direct.WifiDirectSender;
import com.solvotra.libs.android.connectivity.wifi.direct.WifiDirectTransceiver;
import com.solvotra.libs.android.connectivity.wifi.direct.WifiDirectUtils;

public class HotspotManager {

    public static final String CONNECTION_STATUS_KEY = "connection.status";
    public static final String ACCEPTED = "accepted";
    public static final String REJECTED = "reject";
    public static final String PREFIX = "ACME_";
    public static final String SUFFIX = "_ACME";

    public static final int TYPE_CONNECT = 0;
    public static final int TYPE_HOTSPOT = 1;

    public static final int MODE_CONNECT = 0;
    public static final int MODE_HOTSPOT = 1;

    /**
     * For TYPE_CONNECT this does nothing, so only a hotspot started here is torn down.
     */
    public static void stop(Context context, int type){

        switch (type){
            case TYPE_CONNECT:
                break;

            case TYPE_HOTSPOT:
                // The hotspot is disabled before its controller is stopped.
                HotspotController.disableHotspot(context);
                HotspotController.stopHotspot();
                break;

            // Any type other than the two constants fails fast, as it does in start.
            default: throw new RuntimeException("Unsupported type:" + type);
        }
    }

    public static void start(Context context,
                             int type,
                             ApConfig config,
                             StatusListener statusListener,
                             MessageListener messageListener,
                             String bssid){

        switch (type){
            case TYPE_CONNECT:
                WifiDirectTransceiver transceiver = WifiDirectUtils.createTransceiver(context, bssid);
                new WifiDirectController(context, transceiver, statusListener).start();
                break;

            case TYPE_HOTSPOT:
                // Only the hotspot branch requires config; the connect branch ignores config and
                // reads only bssid.
                if(config == null)
                    throw new NullPointerException("WifiConfiguration cannot be null");

                // Status 101 is sent before the enable attempt, and every listener call is skipped
                // when the listener is null.
                if(statusListener != null)
                    statusListener.onStatus(101);

                //create hotspot
                if(HotspotController.enableHotspot(context, config.wifiConfiguration)){
                    HotspotController.startHotspot(context, statusListener, messageListener, config.port);
                } else {
                    // On a failed enable, the hotspot is disabled before 103 is reported.
                    HotspotController.disableHotspot(context);

                    if(statusListener != null)
                        statusListener.onStatus(103);
                }
                break;

            default: throw new RuntimeException("Unsupported type:" + type);
        }

    }

    public static void connect(Context context, WifiConfiguration config, StatusListener statusListener){
        // The configuration is encoded before the sender is built.
        WifiDirectSender sender = WifiDirectUtils.createSender(context, WifiDirectUtils.encodeConfiguration(config));
        new SenderSession(sender, statusListener).start();
    }

    /**
     * Because the method is static synchronized, concurrent calls queue on the class lock, and the
     * result is whatever sendWifiConfig returns.
     */
    public static synchronized boolean invoke(Context context, int type, String bssid, String ssid, String passphrase) {
        return new ConfigSender(context, type).sendWifiConfig(bssid, ssid, passphrase);
    }

}
