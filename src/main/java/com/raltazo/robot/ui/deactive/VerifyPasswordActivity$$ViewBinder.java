/*
 * Binds the password field, the right-hand text view and the eye image of a
 * VerifyPasswordActivity, and routes clicks on the last two to onNextClick and onEyeClick. All
 * three views are required, so a missing id fails the bind. Unbind clears the fields but leaves
 * the click listeners on the views.
 */
package com.raltazo.robot.ui.deactive;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class VerifyPasswordActivity$$ViewBinder<T extends VerifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onNextClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.Eye_Iv, "field 'eyeIv' and method 'onEyeClick'");
    target.eyeIv = finder.castView(view, R.id.Eye_Iv, "field 'eyeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEyeClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPassword = null;
    target.rightTv = null;
    target.eyeIv = null;
  }
}
