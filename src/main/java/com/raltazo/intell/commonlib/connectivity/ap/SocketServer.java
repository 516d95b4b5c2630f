/*
 * start() opens the port, then one thread accepts clients, wraps each in a ClientConnection and
 * starts its reader thread. The client list is shared by the accept thread, by the reader threads
 * that remove themselves, and by callers of send, sendTo and stop. It is a copy-on-write list, so
 * it can be walked while it changes. Listener events come from the accept thread and the reader
 * threads.
 */
package com.raltazo.intell.commonlib.connectivity.ap;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A TCP server that takes any number of clients, each read on a thread of its own. The listener
 * hears each client's messages, each connect and disconnect, and the server's close.
 */
public class SocketServer implements Runnable {
    public enum State {
        CLIENT_CONNECT, CLIENT_DISCONNECTED, CLOSED
    }

    private final int port;
    final SocketServerListener listener;
    private final List<ClientConnection> clients = new CopyOnWriteArrayList<>();
    /**
     * Applied to every send and sendTo; the default sends the text as it is.
     */
    private ClientConnection.LineEnding lineEnding = ClientConnection.LineEnding.WITHOUTNEWLINE;
    private volatile ServerSocket serverSocket;

    public SocketServer(int port, SocketServerListener listener) {
        this.port = port;
        this.listener = listener;
    }

    public void setLineEnding(ClientConnection.LineEnding lineEnding) {
        this.lineEnding = lineEnding;
    }

    /**
     * Opens the port before returning, so clients can connect as soon as this returns.
     */
    public void start() {
        try {
            serverSocket = new ServerSocket(port);
        } catch (IOException e) {
            e.printStackTrace();
            // A port that can't be opened reports CLOSED at once and starts no thread.
            listener.onClientStateChanged(State.CLOSED);
            return;
        }
        new Thread(this, "SocketServer-" + port).start();
    }

    @Override
    public void run() {
        ServerSocket server = serverSocket;
        while (server != null && !server.isClosed()) {
            Socket socket;
            try {
                socket = server.accept();
            } catch (IOException e) {
                break;
            }
            ClientConnection client = new ClientConnection(this, socket);
            clients.add(client);
            // Reported before the reader thread starts, so CLIENT_CONNECT always comes before any
            // of that client's messages.
            listener.onClientStateChanged(State.CLIENT_CONNECT);
            new Thread(client, "SocketServer-client").start();
        }
        // Reached after stop() closes the server socket and accept throws.
        listener.onClientStateChanged(State.CLOSED);
    }

    public void send(String message) {
        // Writes on the caller's thread, one client after another; a client whose write fails is
        // closed.
        for (ClientConnection client : clients) {
            client.send(message, lineEnding);
        }
    }

    /**
     * Sends to the clients whose IP address is target.
     */
    public void sendTo(String target, String message) {
        for (ClientConnection client : clients) {
            if (client.getAddress().equals(target)) {
                client.send(message, lineEnding);
            }
        }
    }

    public void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        // Each closed client's reader thread then ends and reports CLIENT_DISCONNECTED through
        // onClientClosed.
        for (ClientConnection client : clients) {
            client.close();
        }
    }

    void onClientClosed(ClientConnection client) {
        // remove returns true only the first time, so each client is reported as disconnected
        // once.
        if (clients.remove(client)) {
            listener.onClientStateChanged(State.CLIENT_DISCONNECTED);
        }
    }
}
