/*
 * Assigns views found by id to the activity's listview and mRightTv fields, and routes clicks on
 * right_tv to onConfirmClick through a debouncing listener; unbind sets both fields back to null.
 */
package com.raltazo.robot.ui.steam.select;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class SteamSelectMusicActivity$$ViewBinder<T extends SteamSelectMusicActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the bound source, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'mRightTv' and method 'onConfirmClick'");
    target.mRightTv = finder.castView(view, R.id.right_tv, "field 'mRightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.listview = null;
    target.mRightTv = null;
  }
}
