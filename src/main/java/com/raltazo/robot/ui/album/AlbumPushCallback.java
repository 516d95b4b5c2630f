/*
 * Handles the outcome of pushing an album over the notification channel for the detail screen. In
 * both outcomes it closes the loading dialog and shows a toast. On success it also stores the
 * album's title, URL and media list, together with the template given at construction, in the
 * AlbumDataManager singleton, and then makes the activity's album pop-up frame visible.
 */
package com.raltazo.robot.ui.album;

import android.view.View;

import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.entity.DemandTemplate;
import com.raltazo.robot.im.notification.Callback;
import com.raltazo.robot.im.notification.ChannelInfo;
import com.raltazo.robot.im.notification.NotificationException;
import com.raltazo.robot.view.LoadingDialog;

class AlbumPushCallback implements Callback<ChannelInfo> {

    final AlbumDetailActivity activity;
    final DemandTemplate template;

    AlbumPushCallback(AlbumDetailActivity activity, DemandTemplate template) {
        this.activity = activity;
        this.template = template;
    }

    @Override
    public void onError(NotificationException e) {
        // The exception message is logged before the dialog closes, so the cause is kept even
        // though the user only sees a generic failure toast.
        LogUtils.e("easyError:" + e.getMessage());
        LoadingDialog.dismiss();
        ToastUtils.show("推送失败，请检查乐迪网络");
    }

    @Override
    public void onSuccess(ChannelInfo info) {
        ToastUtils.show("推送成功");
        LoadingDialog.dismiss();

        // The title, URL and list are read from the activity when the reply arrives, not when this
        // callback was built.
        AlbumDataManager.getInstance().getAlbumData().set_album_title(activity.mAlbumTitle);
        AlbumDataManager.getInstance().getAlbumData().set_albumurl(activity.mAlbumUrl);
        AlbumDataManager.getInstance().getAlbumData().setMediaList(activity.dataBeanList);
        AlbumDataManager.getInstance().getAlbumData().set_demandTemplate(template);

        LogUtils.d("xiaoming NetEasyAsyncSdk");

        activity.albumPopFrameLayout.setVisibility(View.VISIBLE);
    }
}
