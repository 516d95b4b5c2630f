/*
 * Retries connect on whichever client the manager holds when the task runs.
 */
package com.raltazo.robot.connect;

class ReconnectTask implements Runnable {
    private final ConnectListener listener;

    ReconnectTask(ConnectListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        ApConnectManager.client.connect();
    }
}
