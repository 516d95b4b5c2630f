/*
 * Wires the nickname screen's views when it binds. It finds the name input and the toolbar's
 * right-hand text by id and casts them onto the activity's fields. Debounced clicks on the right
 * text go to onSaveClick, and unbind clears both fields.
 */
package com.raltazo.robot.ui.acount.name;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class VertifyAccountNameActivity$$ViewBinder<T extends VertifyAccountNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_baby_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_baby_name, "field 'etName'");
    // The right text view is both a bound field and the click source, so the same view found here
    // also gets the listener below.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight' and method 'onSaveClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.right_tv, "field 'tvRight'");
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
