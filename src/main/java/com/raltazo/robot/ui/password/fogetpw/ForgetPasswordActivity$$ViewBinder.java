/*
 * Connects each widget of the password-reset screen from the inflated layout to the activity's
 * fields. It also routes clicks on the send-code label, the eye icon and the submit button to the
 * activity's handlers. bind looks each view up by id, casts it to the field's type and, for
 * clickable views, attaches a listener. unbind clears the same seven fields, so the activity holds
 * no views afterwards.
 */
package com.raltazo.robot.ui.password.fogetpw;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.getcode_tv, "field 'getcodeTv' and method 'sendSMSCodeClick'");
    target.getcodeTv = finder.castView(view, R.id.getcode_tv, "field 'getcodeTv'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.sendSMSCodeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.Eye_Iv, "field 'eyeIv' and method 'onEyeClick'");
    target.eyeIv = finder.castView(view, R.id.Eye_Iv, "field 'eyeIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onEyeClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_pw, "field 'btnForgetPw' and method 'forgetPwClick'");
    target.btnForgetPw = finder.castView(view, R.id.btn_forget_pw, "field 'btnForgetPw'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.forgetPwClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // These are the same fields that bind assigned; a new bind call is needed before the activity
    // uses them again.
    target.etPhone = null;
    target.etCode = null;
    target.getcodeTv = null;
    target.etPassword = null;
    target.eyeIv = null;
    target.btnForgetPw = null;
    target.scrollView = null;
  }
}
