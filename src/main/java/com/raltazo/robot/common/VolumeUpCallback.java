/*
 * Receives the result of a volume-up request that UI's popup sends through NotificationHelper for
 * some robot models. Success shows a volume-raised toast with an icon, and onError does nothing.
 */
package com.raltazo.robot.common;

import android.view.View;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.im.notification.Callback;
import com.raltazo.robot.im.notification.ChannelInfo;
import com.raltazo.robot.im.notification.NotificationException;

class VolumeUpCallback implements Callback<ChannelInfo> {
  final View.OnClickListener owner;

  VolumeUpCallback(View.OnClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onError(NotificationException e) {

  }

  @Override
  public void onSuccess(ChannelInfo info) {
    ToastUtils.showWithIcon("音量已增加" , R.drawable.volume_add);
  }
}
