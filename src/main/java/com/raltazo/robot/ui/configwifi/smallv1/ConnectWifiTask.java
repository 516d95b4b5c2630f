/*
 * Sends the SSID, password and security type held on a ConnectRbtActivity through
 * WifiConfigSender, and sends them a second time if the first call returns false. It then marks
 * Wi-Fi as configured in WifiHelper, dismisses the activity's progress dialog and opens
 * ConnectResultAtivity. The activity's fields must be set before run. The result screen opens
 * whether or not either send succeeded.
 */
package com.raltazo.robot.ui.configwifi.smallv1;

import android.content.Intent;

import com.raltazo.intell.commonlib.network.wifi.WiFiUtil;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.common.helper.WifiHelper;

import lib.net.wifi.config.sender.WifiConfigSender;

class ConnectWifiTask implements Runnable {
    final ConnectRbtActivity activity;

    ConnectWifiTask(ConnectRbtActivity activity){
        this.activity = activity;
    }

    public void run() {
        LogUtils.info("current:"+WiFiUtil.getCurrentSsid(activity.mActivtiy));
        boolean result = WifiConfigSender.send(activity.mActivtiy, 62001, activity.mWifiSSid, activity.mWifiPassword, activity.mWifiType);
        if(!result) {
            // retry once; the logged result stays the first attempt's
            WifiConfigSender.send(activity.mActivtiy, 62001, activity.mWifiSSid, activity.mWifiPassword, activity.mWifiType);
        }
        WifiHelper.getInstance().setWifiConfigured(true);

        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            // Nulling the field means a later null check cannot dismiss the same dialog again.
            activity.progressDialog = null;
        }
        Intent intent = new Intent(activity.mActivtiy, ConnectResultAtivity.class);
        activity.startActivity(intent);
        activity.mActivtiy.finish();
        LogUtils.info("result:"+result);
    }
}
