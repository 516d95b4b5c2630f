/*
 * Static helpers built around one shared ServerSocket. enableHotspot and disableHotspot toggle the
 * soft AP by reflection and return what the call returned. startHotspot replaces any running
 * server with one on the given port. An accept loop on its own thread hands each connection to a
 * new thread. That thread reads until the peer closes or 512 bytes arrive, then passes the UTF-8
 * text to the message listener. stopHotspot closes the socket, which ends the accept loop.
 */
package com.solvotra.libs.android.connectivity.wifi.ap;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import app.wifi.hotspot.MessageListener;
import app.wifi.hotspot.StatusListener;

/**
 * The device side of the hotspot way in: opens the soft AP (through WifiManager's hidden
 * setWifiApEnabled, which only system apps and older Android versions have) and runs the server
 * that phones on it send their messages to. Reports 102 once the server listens, 103 if it can't.
 */
public class HotspotController {
    private static final String TAG = "HotspotController";
    private static ServerSocket server;

    public static boolean enableHotspot(Context context, WifiConfiguration config) {
        return setWifiApEnabled(context, config, true);
    }

    public static void disableHotspot(Context context) {
        setWifiApEnabled(context, null, false);
    }

    private static boolean setWifiApEnabled(Context context, WifiConfiguration config, boolean enabled) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            // Any failure here, such as a missing method, a refused call or an exception thrown
            // inside it, is logged and returned as false.
            return (Boolean) WifiManager.class.getMethod("setWifiApEnabled", WifiConfiguration.class, boolean.class)
                    .invoke(wifiManager, config, enabled);
        } catch (Exception e) {
            Log.e(TAG, "setWifiApEnabled unavailable", e);
            return false;
        }
    }

    /**
     * Each message is what one phone sends before it closes, up to 512 bytes.
     */
    public static synchronized void startHotspot(Context context, final StatusListener statusListener,
                                                 final MessageListener messageListener, int port) {
        // Closing the previous server first frees its port and ends its accept loop, so only the
        // newest server keeps accepting.
        stopHotspot();
        final ServerSocket socket;
        try {
            socket = new ServerSocket(port);
        } catch (IOException e) {
            Log.e(TAG, "Failed to listen on " + port, e);
            if (statusListener != null)
                statusListener.onStatus(103);
            return;
        }
        server = socket;
        if (statusListener != null)
            statusListener.onStatus(102);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The loop tests its own local socket, not the static field, so a later
                // startHotspot that closes this socket stops this loop and leaves the new one
                // running.
                while (!socket.isClosed()) {
                    try {
                        final Socket accepted = socket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try (Socket client = accepted) {
                                    byte[] buffer = new byte[512];
                                    InputStream in = client.getInputStream();
                                    int length = 0;
                                    int n;
                                    // A message is taken only when the peer closes or the buffer
                                    // fills; any bytes beyond 512 are left unread.
                                    while (length < buffer.length && (n = in.read(buffer, length, buffer.length - length)) > 0) {
                                        length += n;
                                    }
                                    if (length > 0 && messageListener != null) {
                                        // Locking on the listener keeps messages from concurrent
                                        // clients from reaching onMessage at the same time.
                                        synchronized (messageListener) {
                                            // A multi-byte character cut at the 512-byte limit
                                            // decodes to a replacement character.
                                            messageListener.onMessage(new String(buffer, 0, length, StandardCharsets.UTF_8));
                                        }
                                    }
                                } catch (IOException e) {
                                    Log.w(TAG, "Hotspot server: " + e);
                                }
                            }
                        }, TAG).start();
                    } catch (IOException e) {
                        // accept throws once the socket is closed; the loop condition then sees
                        // the closed socket and the thread ends.
                        Log.w(TAG, "Hotspot server: " + e);
                    }
                }
            }
        }, TAG).start();
    }

    public static synchronized void stopHotspot() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
            server = null;
        }
    }
}
