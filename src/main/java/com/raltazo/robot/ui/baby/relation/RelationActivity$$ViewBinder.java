/*
 * Binds RelationActivity's views for ButterKnife. bind looks up the save text, the relation input
 * and the grid by id in the given source, casts each into its activity field, and hooks the save
 * text's click to onSaveRelationClick. unbind clears those three fields.
 */
package com.raltazo.robot.ui.baby.relation;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class RelationActivity$$ViewBinder<T extends RelationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'onSaveRelationClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap calls onSaveRelationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveRelationClick();
      }
    });
    view = finder.findRequiredView(source, R.id.et_baby_relation, "field 'etBabyRelation'");
    target.etBabyRelation = finder.castView(view, R.id.et_baby_relation, "field 'etBabyRelation'");
    view = finder.findRequiredView(source, R.id.relation_gv, "field 'relationGv'");
    target.relationGv = finder.castView(view, R.id.relation_gv, "field 'relationGv'");
  }

  @Override
  public void unbind(T target) {
    target.rightTv = null;
    target.etBabyRelation = null;
    target.relationGv = null;
  }
}
