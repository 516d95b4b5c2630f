/*
 * Bridges the loading dialog's timeout to the activity: on expiry, onTimeout reports a failed
 * send, which dismisses the dialog and shows a toast.
 */
package com.raltazo.robot.ui.configwifi.common.input;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.view.LoadingDialog;

class LoadingTimeoutListener implements LoadingDialog.TimeoutCallback {
    final InputWifiActivity activity;

    LoadingTimeoutListener(InputWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeout() {
        LogUtils.trace("");
        activity.onSendConfigV2Failed();
    }
}
