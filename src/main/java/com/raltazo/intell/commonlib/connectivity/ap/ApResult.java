package com.raltazo.intell.commonlib.connectivity.ap;

/**
 * What an AP socket reports: 2201 connected, 2202 disconnected (or never connected), 3001 a
 * message from the server, with the message as data.
 */
public class ApResult {
    public static final int CONNECTED = 2201;
    public static final int DISCONNECTED = 2202;
    public static final int MESSAGE = 3001;

    private final int code;
    private final String data;

    public ApResult(int code, String data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Holds the message for MESSAGE; ApSocketClient passes null for CONNECTED and DISCONNECTED.
     */
    public Object getData() {
        return data;
    }
}
