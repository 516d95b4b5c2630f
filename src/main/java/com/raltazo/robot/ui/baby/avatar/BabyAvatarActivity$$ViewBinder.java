/*
 * Wires the avatar screen's views to its fields and click handlers, and clears those fields again
 * on unbind.
 */
package com.raltazo.robot.ui.baby.avatar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class BabyAvatarActivity$$ViewBinder<T extends BabyAvatarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.defalut_iv, "field 'defalutIv' and method 'onDefaultImageClick'");
    target.defalutIv = finder.castView(view, R.id.defalut_iv, "field 'defalutIv'");
    // The debouncing listener drops clicks that follow too quickly, so a double tap does not open
    // the photo picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDefaultImageClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_star_use, "field 'btnStarUse' and method 'onStartUse'");
    target.btnStarUse = finder.castView(view, R.id.btn_star_use, "field 'btnStarUse'");
    // The same debouncing keeps one quick double tap from sending two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartUse();
      }
    });
    view = finder.findRequiredView(source, R.id.baby_name, "field 'tvBabyName'");
    target.tvBabyName = finder.castView(view, R.id.baby_name, "field 'tvBabyName'");
    view = finder.findRequiredView(source, R.id.option_iv, "field 'optionIv'");
    target.optionIv = finder.castView(view, R.id.option_iv, "field 'optionIv'");
  }

  /**
   * Only the four view fields are cleared; the activity's presenter and data fields are left as
   * they are.
   */
  @Override public void unbind(T target) {
    target.defalutIv = null;
    target.btnStarUse = null;
    target.tvBabyName = null;
    target.optionIv = null;
  }
}
