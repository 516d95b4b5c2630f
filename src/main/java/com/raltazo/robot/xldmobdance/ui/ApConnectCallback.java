/*
 * Handles the connection outcome for APConnectActivity: on CONNECTED it posts ApConnectedEvent to
 * the default EventBus, queues hiding of the progress bar on the main handler, and finishes the
 * activity; other codes are ignored.
 */
package com.raltazo.robot.xldmobdance.ui;

import app.net.connect.ResultCallback;

import com.raltazo.intell.commonlib.connectivity.ap.ApResult;
import com.raltazo.intell.commonlib.utils.MainHandler;

import com.raltazo.robot.core.event.ApConnectedEvent;
import de.greenrobot.event.EventBus;

class ApConnectCallback implements ResultCallback<ApResult> {

    final APConnectActivity activity;

    ApConnectCallback(APConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(ApResult apResult) {
        if (apResult.getCode() == ApResult.CONNECTED) {
            EventBus.getDefault().post(new ApConnectedEvent());
            MainHandler.getInstance().post(new HideProgressRunnable(this));
            activity.finish();
        }
    }

}
