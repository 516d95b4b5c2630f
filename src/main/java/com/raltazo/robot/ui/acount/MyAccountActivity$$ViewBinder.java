/*
 * Binds MyAccountActivity's nine view fields to layout ids. It also wires debounced clicks for
 * nickname, password update, logout and deactivation to activity methods. Rows that are both a
 * field and a click target are looked up once and serve both uses. The deactivation row is not
 * stored and only gets a listener. unbind nulls the nine fields but leaves the listeners attached.
 */
package com.raltazo.robot.ui.acount;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id fails with the description naming the field, so
    // layout ids and the activity's fields must change together.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    // The description names both the field and the click method, so an error for a missing view
    // covers both uses of it.
    view = finder.findRequiredView(source, R.id.ll_nickname, "field 'llNickname' and method 'onNickNameClick'");
    target.llNickname = finder.castView(view, R.id.ll_nickname, "field 'llNickname'");
    // The view just cast and stored also gets the listener, which calls onNickNameClick on the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNickNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.ll_phoneid, "field 'llPhoneid'");
    target.llPhoneid = finder.castView(view, R.id.ll_phoneid, "field 'llPhoneid'");
    view = finder.findRequiredView(source, R.id.tv_baby_old, "field 'tvBabyOld'");
    target.tvBabyOld = finder.castView(view, R.id.tv_baby_old, "field 'tvBabyOld'");
    // The same pattern as the nickname row: the field is assigned, then the click goes to
    // onUpdatePW.
    view = finder.findRequiredView(source, R.id.ll_update_pw, "field 'llUpdatePw' and method 'onUpdatePW'");
    target.llUpdatePw = finder.castView(view, R.id.ll_update_pw, "field 'llUpdatePw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdatePW();
      }
    });
    // The logout row is stored and its click goes to onExitLogin, which opens the confirm dialog.
    view = finder.findRequiredView(source, R.id.ll_exit_login, "field 'llExitLogin' and method 'onExitLogin'");
    target.llExitLogin = finder.castView(view, R.id.ll_exit_login, "field 'llExitLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitLogin();
      }
    });
    // The deactivation row is only given a listener; no activity field is set for it.
    view = finder.findRequiredView(source, R.id.ll_de_Active, "method 'onDeActivie'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeActivie();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind. The listeners stay on the views and keep their reference to
    // the target while those views exist.
    target.ivAvatar = null;
    target.llAvatar = null;
    target.tvNickname = null;
    target.llNickname = null;
    target.tvPhone = null;
    target.llPhoneid = null;
    target.tvBabyOld = null;
    target.llUpdatePw = null;
    target.llExitLogin = null;
  }
}
