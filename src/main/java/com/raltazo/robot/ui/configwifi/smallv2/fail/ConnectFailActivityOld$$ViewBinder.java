/*
 * Wires ConnectFailActivityOld to its layout. right_tv is stored in tvRight without any click
 * routing. Clicks on tv_contact_support, btn_reconnect_ap and tv_connect_success_prompt all go to
 * OnClick, which branches on the view id. unbind clears tvRight.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class ConnectFailActivityOld$$ViewBinder<T extends ConnectFailActivityOld> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // No listener is set for right_tv here. The activity attaches its own onClick in initView, so
    // the guide link works only once initView has run after binding.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.right_tv, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.tv_contact_support, "method 'OnClick'");
    // Each click goes through DebouncingOnClickListener, which ignores further clicks until the
    // current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reconnect_ap, "method 'OnClick'");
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
    target.tvRight = null;
  }
}
