package app.net.connect;

import com.raltazo.intell.commonlib.connectivity.ap.ApSocketClient;

/**
 * Makes the connection of a given type: TYPE_AP_SOCKET (1) is the socket to a device's hotspot.
 */
public class ConnectionFactory {
    public static final int TYPE_AP_SOCKET = 1;

    /**
     * Any type other than TYPE_AP_SOCKET throws IllegalArgumentException. The result is an Object,
     * so callers must cast it.
     */
    public static Object create(int type) {
        if (type == TYPE_AP_SOCKET) {
            return new ApSocketClient();
        }
        throw new IllegalArgumentException("Unsupported connection type:" + type);
    }
}
