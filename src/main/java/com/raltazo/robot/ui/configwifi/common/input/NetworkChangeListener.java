/*
 * Forwards connectivity events to the presenter: both a connect and a disconnect trigger
 * checkCurrentWifi, so the shown Wi-Fi state is checked again on each change; the network state
 * value is not used.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import com.raltazo.robot.receiver.NetworkStateReceiver;

class NetworkChangeListener implements NetworkStateReceiver.NetworkChangeListener {
    final InputWifiPresenter presenter;

    NetworkChangeListener(InputWifiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNetworkConnected(int networkState) {
        presenter.checkCurrentWifi();
    }

    @Override
    public void onDisconnect() {
        presenter.checkCurrentWifi();
    }
}
