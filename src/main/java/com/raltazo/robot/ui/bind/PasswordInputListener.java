/*
 * Starts the device lookup once the user finishes typing a code in the PasswordView. It stores the
 * code on the activity, shows loading and queries the server. It hands itself to OttQueryCallback,
 * so the callback can reach both the activity and the input view.
 */
package com.raltazo.robot.ui.bind;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.view.OnFinishInputListener;
import com.raltazo.robot.view.PasswordView;

class PasswordInputListener implements OnFinishInputListener {
    final BindSoundBoxActivity activity;
    final PasswordView passwordView;

    PasswordInputListener(BindSoundBoxActivity activity, PasswordView passwordView) {
        this.activity = activity;
        this.passwordView = passwordView;
    }

    @Override
    public void onFinishInput(String s) {

        // Stored before the query because OttQueryCallback copies activity.OTT into the QrCode it
        // binds with.
        activity.OTT = s;
        // Loading stays visible until the lookup fails (OttQueryCallback) or the bind answers
        // (BindResultCallback).
        activity.showLoading();
        LogUtils.debug("OTT: ****");

        RobotServiceImpl.getInstance().getOttDeviceInfo(activity.OTT, new OttQueryCallback(PasswordInputListener.this));
    }
}
