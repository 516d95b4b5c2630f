/*
 * Connects BindGudieActivity's four view fields to its layout and sends taps on the scan button
 * and the tips text to the same OnClick method. bind finds each view by id, fails when a required
 * view is absent and casts it to the field's type. unbind clears the same four fields, so the
 * activity no longer holds its views.
 */
package com.raltazo.robot.ui.bind;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class BindGudieActivity$$ViewBinder<T extends BindGudieActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prepare_surface_view, "field 'sv'");
    target.sv = finder.castView(view, R.id.prepare_surface_view, "field 'sv'");
    target.mLayoutSurfaceParent = finder.findRequiredView(source, R.id.imageView_cl, "field 'mLayoutSurfaceParent'");
    view = finder.findRequiredView(source, R.id.btn_start_scan, "field 'btn_scan' and method 'OnClick'");
    target.btn_scan = finder.castView(view, R.id.btn_start_scan, "field 'btn_scan'");
    // DebouncingOnClickListener drops a tap that follows one still being handled, so a quick
    // double tap does not open the bind screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bindTipsTx, "field 'bindTipsTx' and method 'OnClick'");
    target.bindTipsTx = finder.castView(view, R.id.bindTipsTx, "field 'bindTipsTx'");
    // The tips text shares OnClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.sv = null;
    target.mLayoutSurfaceParent = null;
    target.btn_scan = null;
    target.bindTipsTx = null;
  }
}
