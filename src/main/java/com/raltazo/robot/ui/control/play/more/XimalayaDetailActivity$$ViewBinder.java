/*
 * Binds the detail screen's auto-loading track list and floating control image to their layout
 * views and routes image clicks to floatingBtnClick; unbind clears both references.
 */
package com.raltazo.robot.ui.control.play.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class XimalayaDetailActivity$$ViewBinder<T extends XimalayaDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.iv_floating, "field 'floatingIv' and method 'floatingBtnClick'");
    target.floatingIv = finder.castView(view, R.id.iv_floating, "field 'floatingIv'");
    // Debounced so that a burst of taps opens the control panel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floatingBtnClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
    target.floatingIv = null;
  }
}
