/*
 * The state is written only by the thread running connectAndListen and read by others through
 * volatile fields. The socket field is set only once a connect has succeeded, so a message sent
 * before that is dropped rather than queued.
 */
package com.raltazo.intell.commonlib.connectivity.ap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A TCP client to a device's socket server. connect() works on a thread of its own: it reports
 * CONNECTED or CONNECTED_FAILED, then each chunk the server sends, then DISCONNECTED when the
 * server closes. Messages go out as UTF-8 text, in order, on a sending thread.
 */
public class ApClient {
    public enum State {
        IDLE, CONNECTING, CONNECTED, CONNECTED_FAILED, DISCONNECTED
    }

    /**
     * Milliseconds to wait for the server before reporting CONNECTED_FAILED.
     */
    private static final int CONNECT_TIMEOUT = 5000;

    private final String ip;
    private final int port;
    private final ApClientListener listener;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private volatile State state = State.IDLE;
    private volatile Socket socket;

    public ApClient(String ip, int port, ApClientListener listener) {
        this.ip = ip;
        this.port = port;
        this.listener = listener;
    }

    public void connect() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                connectAndListen();
            }
        }, "ApClient-" + port).start();
    }

    /**
     * Blocks until the connection fails or ends.
     */
    void connectAndListen() {
        // Each state change calls the listener on this thread, so listener code runs before the
        // connect or the reading goes on.
        setState(State.CONNECTING);
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
        } catch (IOException e) {
            closeQuietly(s);
            setState(State.CONNECTED_FAILED);
            return;
        }
        // Set only after the connect succeeds, so a send task that runs before this finds no
        // socket and drops its message.
        socket = s;
        setState(State.CONNECTED);
        byte[] buffer = new byte[4096];
        try {
            InputStream in = s.getInputStream();
            int n;
            // Each read is one chunk as it arrives, so a server message may be split across chunks
            // or merged with the next.
            while ((n = in.read(buffer)) > 0) {
                listener.onMessage(this, new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // closed by close() or by the peer
        }
        // Reached when the peer closes and also when close() or a failed send closes the socket,
        // so DISCONNECTED always follows CONNECTED.
        closeQuietly(s);
        setState(State.DISCONNECTED);
    }

    public void send(final String message) {
        sender.execute(new Runnable() {
            @Override
            public void run() {
                // Read once, so the check and the write use the same socket.
                Socket s = socket;
                if (s == null || s.isClosed()) {
                    return;
                }
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(message.getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    // Closing here ends the read loop, which then reports DISCONNECTED.
                    closeQuietly(s);
                }
            }
        });
    }

    /**
     * Does not wait; the listening thread sees the closed socket and reports the disconnect
     * itself.
     */
    public void close() {
        Socket s = socket;
        if (s != null) {
            closeQuietly(s);
        }
    }

    public State getState() {
        return state;
    }

    private void setState(State state) {
        this.state = state;
        listener.onStateChanged(this, state);
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
