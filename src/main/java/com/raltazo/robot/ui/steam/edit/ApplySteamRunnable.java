/*
 * Fills the activity's edit view from its steam data when run, and skips the call while that data
 * is null.
 */
package com.raltazo.robot.ui.steam.edit;

class ApplySteamRunnable implements Runnable {

    SteamEditActivity activity;

    ApplySteamRunnable(SteamEditActivity osa) {
        this.activity = osa;
    }

    @Override
    public void run() {
        if (activity.mSteamDataBean != null) {
            activity.steamEditView.applySteamBean(activity.mSteamDataBean);
        }
    }
}
