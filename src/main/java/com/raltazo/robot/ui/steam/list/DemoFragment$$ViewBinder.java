/*
 * ButterKnife binder that wires DemoFragment to its dialog content: bind finds the surface view
 * and hooks the skip text to onSkipClick, and unbind clears the field again.
 */
package com.raltazo.robot.ui.steam.list;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class DemoFragment$$ViewBinder<T extends DemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.demo_sv, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.demo_sv, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.skip_tv, "method 'onSkipClick'");
    // The debouncing listener ignores repeated taps that come before the next frame, so a quick
    // double tap calls onSkipClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.surfaceView = null;
  }
}
