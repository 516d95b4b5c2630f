/*
 * Connects MyRobotActivity's view fields to its layout. bind looks up each required view by id,
 * casts it to the field's type and assigns it, then gives the edit button a click listener that
 * calls babyInfoEdit. unbind nulls the five view fields; the click listener attached in bind is
 * not removed.
 */
package com.raltazo.robot.ui.robot;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class MyRobotActivity$$ViewBinder<T extends com.raltazo.robot.ui.robot.MyRobotActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is not found in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.baby_name_tv, "field 'babyNameTv'");
    target.babyNameTv = finder.castView(view, R.id.baby_name_tv, "field 'babyNameTv'");
    view = finder.findRequiredView(source, R.id.dob_gender_tv, "field 'dobGenderTv'");
    target.dobGenderTv = finder.castView(view, R.id.dob_gender_tv, "field 'dobGenderTv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mRobotListView'");
    target.mRobotListView = finder.castView(view, R.id.listview, "field 'mRobotListView'");
    view = finder.findRequiredView(source, R.id.bgFl, "field 'bgfl'");
    target.bgfl = finder.castView(view, R.id.bgFl, "field 'bgfl'");
    view = finder.findRequiredView(source, R.id.baby_edit_btn, "method 'babyInfoEdit'");
    // The debouncing listener drops clicks that arrive before the previous one has been processed,
    // so a quick double tap calls babyInfoEdit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.babyInfoEdit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.babyNameTv = null;
    target.dobGenderTv = null;
    target.mRobotListView = null;
    target.bgfl = null;
  }
}
