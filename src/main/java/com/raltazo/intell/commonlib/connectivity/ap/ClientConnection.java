package com.raltazo.intell.commonlib.connectivity.ap;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * One client of a SocketServer: reads what it sends on a thread of its own and hands each chunk to
 * the server's listener.
 */
public class ClientConnection implements Runnable {
    /**
     * Whether a newline is written after each message sent to the client.
     */
    public enum LineEnding {
        WITHOUTNEWLINE, NEWLINE
    }

    private final SocketServer server;
    private final Socket socket;

    ClientConnection(SocketServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    /**
     * The client's IP address, the target that SocketServer.sendTo picks it by.
     */
    public String getAddress() {
        return socket.getInetAddress().getHostAddress();
    }

    /**
     * synchronized so that sends from different threads don't interleave their bytes on the
     * stream.
     */
    synchronized void send(String message, LineEnding lineEnding) {
        try {
            OutputStream out = socket.getOutputStream();
            out.write((lineEnding == LineEnding.NEWLINE ? message + "\n" : message).getBytes(StandardCharsets.UTF_8));
            out.flush();
        } catch (IOException e) {
            // Closing the socket ends this client's read loop, and the server then drops the
            // client.
            close();
        }
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        byte[] buffer = new byte[4096];
        try {
            InputStream in = socket.getInputStream();
            int n;
            // Chunks are not framed: one read can hold part of a message or several messages.
            while ((n = in.read(buffer)) > 0) {
                server.listener.onClientMessage(this, new String(buffer, 0, n, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // closed
        }
        close();
        // Runs once when reading ends, whatever the cause, after the socket is closed.
        server.onClientClosed(this);
    }
}
