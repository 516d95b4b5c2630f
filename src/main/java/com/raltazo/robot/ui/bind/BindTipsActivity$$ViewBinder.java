/*
 * Connects BindTipsActivity's four view fields to its layout by id and sends scan-button taps to
 * onGoScanActivity. Unlike in the guide screen, bindTipsTx gets no listener here; the activity
 * sets its own in initView. unbind clears the same four fields.
 */
package com.raltazo.robot.ui.bind;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class BindTipsActivity$$ViewBinder<T extends BindTipsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prepare_surface_view, "field 'sv'");
    target.sv = finder.castView(view, R.id.prepare_surface_view, "field 'sv'");
    target.mLayoutSurfaceParent = finder.findRequiredView(source, R.id.imageView_cl, "field 'mLayoutSurfaceParent'");
    view = finder.findRequiredView(source, R.id.btn_start_scan, "field 'btn_scan' and method 'onGoScanActivity'");
    target.btn_scan = finder.castView(view, R.id.btn_start_scan, "field 'btn_scan'");
    // Debounced, so a quick double tap starts only one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoScanActivity();
      }
    });
    target.bindTipsTx = finder.castView(finder.findRequiredView(source, R.id.bindTipsTx, "field 'bindTipsTx'"), R.id.bindTipsTx, "field 'bindTipsTx'");
  }

  @Override public void unbind(T target) {
    target.sv = null;
    target.mLayoutSurfaceParent = null;
    target.btn_scan = null;
    target.bindTipsTx = null;
  }
}
