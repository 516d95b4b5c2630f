/*
 * ButterKnife binder for SteamListActivity: bind finds the grid and the edit icon, attaches
 * onClickEdit to that icon and onSteamDemo to the demo text, and unbind nulls both fields.
 */
package com.raltazo.robot.ui.steam.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class SteamListActivity$$ViewBinder<T extends SteamListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_gv, "field 'menuGv'");
    target.menuGv = finder.castView(view, R.id.menu_gv, "field 'menuGv'");
    // One lookup serves twice: the same view becomes the editIV field and the click target for
    // onClickEdit.
    view = finder.findRequiredView(source, R.id.add_steam_iv, "field 'editIV' and method 'onClickEdit'");
    target.editIV = finder.castView(view, R.id.add_steam_iv, "field 'editIV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickEdit();
      }
    });
    view = finder.findRequiredView(source, R.id.demo_tv, "method 'onSteamDemo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSteamDemo();
      }
    });
  }

  @Override public void unbind(T target) {
    target.menuGv = null;
    target.editIV = null;
  }
}
