/*
 * Wires RobotInfoActivity's views. bind looks up twelve display views and the unbind row by id and
 * stores them in the activity's fields, then attaches click listeners that call onUnbindClick for
 * the unbind row and onDeviceNameClick for the device row. unbind nulls the fields again.
 */
package com.raltazo.robot.ui.robot.robotinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class RobotInfoActivity$$ViewBinder<T extends RobotInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field in that failure; castView converts the view to the field's type.
    target.ivAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.deviceNickNameTv = finder.castView(finder.findRequiredView(source, R.id.device_nickname_tv, "field 'deviceNickNameTv'"), R.id.device_nickname_tv, "field 'deviceNickNameTv'");
    target.deviceNameTv = finder.castView(finder.findRequiredView(source, R.id.device_name_tv, "field 'deviceNameTv'"), R.id.device_name_tv, "field 'deviceNameTv'");
    target.tvDevice = finder.castView(finder.findRequiredView(source, R.id.tv_device, "field 'tvDevice'"), R.id.tv_device, "field 'tvDevice'");
    target.tvProname = finder.castView(finder.findRequiredView(source, R.id.tv_proname, "field 'tvProname'"), R.id.tv_proname, "field 'tvProname'");
    target.tvProType = finder.castView(finder.findRequiredView(source, R.id.tv_pro_type, "field 'tvProType'"), R.id.tv_pro_type, "field 'tvProType'");
    target.tvStartDate = finder.castView(finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'"), R.id.tv_start_date, "field 'tvStartDate'");
    target.tvSysVersion = finder.castView(finder.findRequiredView(source, R.id.tv_sys_version, "field 'tvSysVersion'"), R.id.tv_sys_version, "field 'tvSysVersion'");
    target.llUserprotcel = finder.castView(finder.findRequiredView(source, R.id.ll_userprotcel, "field 'llUserprotcel'"), R.id.ll_userprotcel, "field 'llUserprotcel'");
    target.tvIdnumber = finder.castView(finder.findRequiredView(source, R.id.tv_idnumber, "field 'tvIdnumber'"), R.id.tv_idnumber, "field 'tvIdnumber'");
    target.userPrivate = finder.castView(finder.findRequiredView(source, R.id.user_private, "field 'userPrivate'"), R.id.user_private, "field 'userPrivate'");
    target.tvWifi = finder.castView(finder.findRequiredView(source, R.id.tv_wifi, "field 'tvWifi'"), R.id.tv_wifi, "field 'tvWifi'");
    // The unbind row is both stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.ll_unbuind, "field 'llUnbuind' and method 'onUnbindClick'");
    target.llUnbuind = finder.castView(view, R.id.ll_unbuind, "field 'llUnbuind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUnbindClick();
      }
    });
    // The device row is looked up only for its listener; the activity keeps no field for it, so
    // unbind has nothing to clear for this row.
    view = finder.findRequiredView(source, R.id.ll_device, "method 'onDeviceNameClick'");
    // A debouncing listener, so taps in quick succession open the rename screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeviceNameClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field set in bind so the activity no longer holds the views.
    target.ivAvatar = null;
    target.deviceNickNameTv = null;
    target.deviceNameTv = null;
    target.tvDevice = null;
    target.tvProname = null;
    target.tvProType = null;
    target.tvStartDate = null;
    target.tvSysVersion = null;
    target.llUserprotcel = null;
    target.tvIdnumber = null;
    target.userPrivate = null;
    target.tvWifi = null;
    target.llUnbuind = null;
  }
}
