/*
 * Binds the name field and the save text view of the name screen, attaches a debounced save click,
 * and nulls both fields on unbind.
 */
package com.raltazo.robot.ui.baby.name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class VertifyBabyNameActivity$$ViewBinder<T extends VertifyBabyNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_baby_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_baby_name, "field 'etName'");
    // A missing id makes findRequiredView fail with this description, which names both the field
    // and its click method.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight' and method 'onSaveClick'");
    target.tvRight = finder.castView(view, R.id.right_tv, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etName = null;
    target.tvRight = null;
  }
}
