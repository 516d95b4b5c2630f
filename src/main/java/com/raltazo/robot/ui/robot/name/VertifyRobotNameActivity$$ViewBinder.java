/*
 * Wires VertifyRobotNameActivity's views. bind looks up the name input and the right-hand toolbar
 * text by id, stores them in the activity's fields and routes clicks on that text to onSaveClick.
 * unbind clears both fields.
 */
package com.raltazo.robot.ui.robot.name;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class VertifyRobotNameActivity$$ViewBinder<T extends VertifyRobotNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.etName = finder.castView(finder.findRequiredView(source, R.id.et_baby_name, "field 'etName'"), R.id.et_baby_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight' and method 'onSaveClick'");
    target.tvRight = finder.castView(view, R.id.right_tv, "field 'tvRight'");
    // A debouncing listener, so taps that arrive in quick succession run onSaveClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.tvRight = null;
  }
}
