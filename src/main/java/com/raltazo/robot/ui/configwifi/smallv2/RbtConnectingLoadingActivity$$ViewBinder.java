/*
 * Looks up RbtConnectingLoadingActivity's constraint layout, failure button and loading image by
 * id and stores them in its fields. Clicks on the failure button go to the activity's OnClick
 * through a debounced listener; the view found once is both cast into the field and given that
 * listener. unbind nulls the three fields. findRequiredView fails when an id is missing from the
 * layout.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class RbtConnectingLoadingActivity$$ViewBinder<T extends RbtConnectingLoadingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mConstraintLayout = finder.castView((View)finder.findRequiredView(source, R.id.constraintLayout, "field 'mConstraintLayout'"), R.id.constraintLayout, "field 'mConstraintLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.volume_fail, "field 'volumnFailBtn' and method 'OnClick'");
    target.volumnFailBtn = finder.castView(view, R.id.volume_fail, "field 'volumnFailBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mIvLoading = finder.castView((View)finder.findRequiredView(source, R.id.iv_loading, "field 'mIvLoading'"), R.id.iv_loading, "field 'mIvLoading'");
  }

  @Override
  public void unbind(T target) {
    target.mConstraintLayout = null;
    target.volumnFailBtn = null;
    target.mIvLoading = null;
  }
}
