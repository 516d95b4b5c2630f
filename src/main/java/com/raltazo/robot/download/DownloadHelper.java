/*
 * Queues one download with the system DownloadManager into a public external directory, shown in
 * notifications and the downloads UI. An empty URL returns before any request is built.
 */
package com.raltazo.robot.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.raltazo.intell.commonlib.utils.StringUtils;

public class DownloadHelper {
    public static void download(final Context context, final String url, String title, String dirType, String name) {
        if (StringUtils.isEmpty(url)) return;
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //漫游网络是否可以下载
        request.setAllowedOverRoaming(false);
        //设置通知内容显示
        request.setTitle(title);
        request.setDescription("下载中");
        // The MIME type is fixed to an Android package, whatever the URL points to.
        request.setMimeType("application/vnd.android.package-archive"); // APK 格式
        request.setShowRunningNotification(true);
        request.setVisibleInDownloadsUi(true);
        // dirType is an Environment public directory name such as DIRECTORY_DOWNLOADS, and name is
        // the file name inside it.
        request.setDestinationInExternalPublicDir(dirType, name);

        dm.enqueue(request);
    }

}
