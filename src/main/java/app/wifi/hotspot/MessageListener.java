package app.wifi.hotspot;

/**
 * MessageListener provides the received message from the remote device.
 */
public interface MessageListener {
    /**
     * Only the hotspot path of HotspotManager.start passes this listener on.
     */
    public void onMessage(String message);
}
