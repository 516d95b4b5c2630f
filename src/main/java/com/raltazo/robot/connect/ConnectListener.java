/*
 * Turns ApClient state changes into app feedback. A successful connection is passed to the
 * callback stored by ApConnectManager.connect and shown in a toast. A failure schedules a
 * ReconnectTask and shows a toast. Incoming messages and all other states are ignored.
 */
package com.raltazo.robot.connect;

import com.raltazo.intell.commonlib.connectivity.ap.ApClient;
import com.raltazo.intell.commonlib.connectivity.ap.ApClientListener;
import com.raltazo.intell.commonlib.connectivity.ap.ApResult;
import com.raltazo.intell.commonlib.utils.ThreadUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;

class ConnectListener implements ApClientListener {
    private final ApConnectManager manager;

    ConnectListener(ApConnectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMessage(ApClient client, String message) {
    }

    @Override
    public void onStateChanged(ApClient client, ApClient.State state) {
        switch (state) {
            case CONNECTED: {
                // connect stores a non-null callback before it creates any client, so this static
                // field is set by the time a client reports CONNECTED.
                ApConnectManager.callback.onResult(new ApResult(ApResult.CONNECTED,""));
                ToastUtils.show("连接成功");
            }
            break;
            case CONNECTED_FAILED: {
                // retry the connection after 2 seconds
                ThreadUtils.getInstance().postDelayed(new ReconnectTask(this), 2000);
                ToastUtils.show("连接失败，尝试重连");
            }
            break;
            default:
                break;

        }

    }

}
