/*
 * Turns connectivity broadcasts into listener callbacks and reports only changes in the active
 * network's state. register subscribes this receiver to the connectivity action. onReceive then
 * reads the active network and compares its state with mPreState. A changed state leads to
 * onNetworkConnected with the network type, or to onDisconnect. unregister is meant to pair with
 * register on the same context.
 */
package com.raltazo.robot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raltazo.intell.commonlib.utils.LogUtils;

/**
 * 网络状态监听
 */

public class NetworkStateReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkStateReceiver";
    private NetworkChangeListener mListener;
    /**
     * Last state acted on. It starts null, so the first broadcast that has an active network is
     * always handled.
     */
    private NetworkInfo.State mPreState;

    public NetworkStateReceiver(NetworkChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.log(TAG, "onReceive " + intent.getAction());
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connManager.getActiveNetworkInfo();

            // 匹配不同的网络状态，做出相应的处理
            if (wifiInfo != null) {
                final NetworkInfo.State state = wifiInfo.getState();
                LogUtils.log(TAG, "NetworkStateReceiver State:" + state);
                // Drops broadcasts that repeat the last handled state, so two CONNECTED broadcasts
                // in a row give one onNetworkConnected.
                if (state == mPreState) {
                    return;
                }
                // CONNECTING, DISCONNECTING and SUSPENDED reach default with no callback, but they
                // still become mPreState below.
                switch (state) {
                    case CONNECTED:
                        if (mListener != null) {
                            // Passes the ConnectivityManager type constant of the active network,
                            // such as wifi or mobile.
                            mListener.onNetworkConnected(wifiInfo.getType());
                        }
                        break;
                    case DISCONNECTED:
                    case UNKNOWN:
                        if (mListener != null) {
                            mListener.onDisconnect();
                        }
                        break;
                    default:
                        break;
                }
                mPreState = state;
            } else {
                // With no active network, mPreState is not checked, so onDisconnect fires on every
                // such broadcast. Storing UNKNOWN means a later broadcast whose state is UNKNOWN
                // is skipped as a repeat.
                LogUtils.log(TAG, "onReceive wifi == null");
                if (mListener != null) {
                    mListener.onDisconnect();
                }
                mPreState = NetworkInfo.State.UNKNOWN;
            }
        }
    }

    public void register(Context context) {
        try {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(this, intentFilter);
        } catch (java.lang.Exception ex) {
        }
    }

    public void unregister(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught here, so a second unregister call does nothing.
            context.unregisterReceiver(this);
        } catch (java.lang.Exception ex) {
        }
    }


    /**
     * 网络状态监听
     */
    public interface NetworkChangeListener {
        /**
         * 断网时的监听回调
         */
        void onDisconnect();

        /**
         * 联网时的监听回调
         */
        void onNetworkConnected(int type);
    }

}
