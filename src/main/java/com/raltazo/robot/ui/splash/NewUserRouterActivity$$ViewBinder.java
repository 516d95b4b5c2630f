/*
 * ButterKnife binder for NewUserRouterActivity that attaches click handlers to the login and
 * register text views, routing taps to onLoginClick and onRegisterClick.
 */
package com.raltazo.robot.ui.splash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class NewUserRouterActivity$$ViewBinder<T extends NewUserRouterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required-view lookup fails with the given description if the layout lacks the id, and
    // the debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.login_tv, "method 'onLoginClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    view = finder.findRequiredView(source, R.id.regist_tv, "method 'onRegisterClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
  }

  /**
   * There is nothing to release, since no view fields were stored on the target.
   */
  @Override
  public void unbind(T target) {
  }
}
