/*
 * Handles the reply to the app version check started by MainActivity. Nothing is shown when the
 * reply says no update or the activity is closing. Otherwise, a confirm dialog names the release,
 * and a tap on confirm starts DownloadService with the release URL.
 */
package com.raltazo.robot;

import android.content.DialogInterface;
import android.content.Intent;

import com.raltazo.intell.commonlib.manager.retrofit.ExceptionHandle;
import com.raltazo.intell.commonlib.uikit.HttpUtils;
import com.raltazo.robot.bzcomponent.entity.Version;
import com.raltazo.robot.download.DownloadService;
import com.raltazo.robot.view.ConfirmDialog;

/**
 * When a newer release is out, offers it; DownloadService then fetches and installs the APK.
 */
class VersionCallback implements HttpUtils.ResponseCallback<Version> {
    final MainActivity activity;

    VersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Version version) {
        // A dialog attached to a finishing activity can fail to show, so a late reply is dropped.
        if (!version.isUpdate() || activity.isFinishing()) {
            return;
        }
        // The listener is passed to ConfirmDialog and runs only when the user presses that button;
        // the version is final so the listener can read its URL.
        ConfirmDialog.show(activity, "发现新版本" + version.getRelease() + "，是否更新？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(activity, DownloadService.class);
                intent.putExtra(DownloadService.downloadUrl, version.getUrl());
                activity.startService(intent);
            }
        });
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable error) {
    }
}
