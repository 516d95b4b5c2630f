/*
 * Looks up ConnectSuccessActivity's result view and constraint layout by id and stores them in its
 * fields. Clicks on the success button go to the activity's OnClick through a debouncing listener,
 * which drops rapid repeat taps. findRequiredView fails when an id is missing from the layout.
 * unbind clears the two fields but leaves the click listener on the button.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class ConnectSuccessActivity$$ViewBinder<T extends ConnectSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mResultView = finder.castView((View)finder.findRequiredView(source, R.id.result_view, "field 'mResultView'"), R.id.result_view, "field 'mResultView'");
    target.mConstraintLayout = finder.castView((View)finder.findRequiredView(source, R.id.constraintLayout, "field 'mConstraintLayout'"), R.id.constraintLayout, "field 'mConstraintLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_connect_success, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mResultView = null;
    target.mConstraintLayout = null;
  }
}
