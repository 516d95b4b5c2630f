package app.wifi.hotspot;

/**
 * StatusListener provides connection status information, from WiFiDirect connection
 * or Hotspot opening and WiFi Configuration connection.
 */
public interface StatusListener {
    /**
     * HotspotManager sends 101 before enabling a hotspot and 103 when enabling fails.
     */
    public void onStatus(int status);
}
