/*
 * Looks up PrepareWiFiActivity's help text, confirm checkbox, checkbox row, start-scan button,
 * video surface and surface parent by id and stores them in its fields. The help text, the
 * checkbox row and the start button each get a debounced listener that forwards to the activity's
 * single OnClick, which tells them apart by view id. unbind nulls all six fields so the activity
 * stops holding the views.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class PrepareWiFiActivity$$ViewBinder<T extends PrepareWiFiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single lookup serves both the field and its listener, and the view variable is reused for
    // each clickable id.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight' and method 'OnClick'");
    target.tvRight = finder.castView(view, R.id.right_tv, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The checkbox itself gets no listener; taps on its surrounding row toggle it through OnClick.
    target.checkCofirm = finder.castView((View)finder.findRequiredView(source, R.id.confirm_check, "field 'checkCofirm'"), R.id.confirm_check, "field 'checkCofirm'");
    view = finder.findRequiredView(source, R.id.layout_checkbox, "field 'mLayoutCheckbox' and method 'OnClick'");
    target.mLayoutCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_scan, "field 'btnStartScan' and method 'OnClick'");
    target.btnStartScan = finder.castView(view, R.id.btn_start_scan, "field 'btnStartScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.sv = finder.castView((View)finder.findRequiredView(source, R.id.prepare_surface_view, "field 'sv'"), R.id.prepare_surface_view, "field 'sv'");
    // The surface parent is stored as a plain View, so it needs no castView call.
    target.mLayoutSurfaceParent = (View) finder.findRequiredView(source, R.id.imageView_cl, "field 'mLayoutSurfaceParent'");
  }

  @Override
  public void unbind(T target) {
    target.tvRight = null;
    target.checkCofirm = null;
    target.mLayoutCheckbox = null;
    target.btnStartScan = null;
    target.sv = null;
    target.mLayoutSurfaceParent = null;
  }
}
