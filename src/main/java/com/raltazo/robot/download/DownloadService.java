/*
 * Background service that downloads the URL from its start intent and saves it in the public
 * downloads folder under the package name plus .apk. While it runs, a receiver listens for
 * download-complete broadcasts, and onDestroy unregisters it.
 */
package com.raltazo.robot.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.raltazo.intell.commonlib.utils.ContextUtils;

public class DownloadService extends Service {
    /**
     * Intent extra key that callers use to put the download URL.
     */
    public static final String downloadUrl = "downloadUrl";
    private long enqueue;
    private DownloadManager dm;
    private BroadcastReceiver receiver;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        receiver = new DownloadReceiver();
        String download = null;
        if (intent != null) {
            // Under START_STICKY the system may restart the service with a null intent, and the
            // URL then stays null.
            download = intent.getStringExtra(downloadUrl);
        }
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        DownloadHelper.download(ContextUtils.getContext(), download, "乐迪智能", Environment.DIRECTORY_DOWNLOADS, ContextUtils.getContext().getPackageName() + ".apk");
        //如果service在开启的时候系统杀死服务，允许重建
        return START_STICKY;
    }
}
