/*
 * Wires UpdateBabyActivity to its layout through ButterKnife. bind looks up each required view in
 * source and stores the six display views in the activity's fields. It also routes clicks on the
 * five row containers to the matching activity handlers. unbind clears the stored views again.
 * bind must run before the activity touches any of these fields, and findRequiredView throws when
 * an id is missing from the layout.
 */
package com.raltazo.robot.ui.baby.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class UpdateBabyActivity$$ViewBinder<T extends UpdateBabyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field in the error raised for a missing view, and castView
    // casts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_baby_name, "field 'tvBabyName'");
    target.tvBabyName = finder.castView(view, R.id.tv_baby_name, "field 'tvBabyName'");
    view = finder.findRequiredView(source, R.id.tv_baby_brithday, "field 'tvBabyBrithday'");
    target.tvBabyBrithday = finder.castView(view, R.id.tv_baby_brithday, "field 'tvBabyBrithday'");
    view = finder.findRequiredView(source, R.id.tv_baby_age, "field 'tvBabyAge'");
    target.tvBabyAge = finder.castView(view, R.id.tv_baby_age, "field 'tvBabyAge'");
    view = finder.findRequiredView(source, R.id.tv_baby_sex, "field 'tvBabySex'");
    target.tvBabySex = finder.castView(view, R.id.tv_baby_sex, "field 'tvBabySex'");
    view = finder.findRequiredView(source, R.id.tv_relation, "field 'tvRelation'");
    target.tvRelation = finder.castView(view, R.id.tv_relation, "field 'tvRelation'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "method 'onAvatarClick'");
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick. The other
    // four rows below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAvatarClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_baby_sex, "method 'onSexOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSexOnclick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_baby_brithday, "method 'onBirthDayClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBirthDayClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_baby_name, "method 'onNameClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_relation, "method 'onRelationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRelationClick();
      }
    });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvBabyName = null;
    target.tvBabyBrithday = null;
    target.tvBabyAge = null;
    target.tvBabySex = null;
    target.tvRelation = null;
  }
}
