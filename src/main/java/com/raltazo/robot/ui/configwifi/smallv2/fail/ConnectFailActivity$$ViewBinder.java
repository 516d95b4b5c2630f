/*
 * Wires ConnectFailActivity to its layout. bind looks up each view by id and stores right_tv in
 * rightTv. Clicks on right_tv, btn_scan_ledi and tv_connect_success_prompt all go to the single
 * OnClick method, which tells them apart by id. unbind clears rightTv, the only stored reference.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class ConnectFailActivity$$ViewBinder<T extends ConnectFailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the inflated
    // layout, so every id looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'OnClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan_ledi, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_connect_success_prompt, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rightTv = null;
  }
}
