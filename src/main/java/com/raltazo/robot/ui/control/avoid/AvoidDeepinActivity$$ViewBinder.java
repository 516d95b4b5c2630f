/*
 * Finds the five anti-addiction views AvoidDeepinActivity uses and stores them in its
 * package-private fields. It attaches click handlers to the reminder switch, the interval row and
 * the lock switch, and unbind nulls all five. Every lookup is required, so a missing id fails
 * during bind. Handlers get no view argument, so they read the switch state themselves.
 */
package com.raltazo.robot.ui.control.avoid;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class AvoidDeepinActivity$$ViewBinder<T extends AvoidDeepinActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sleep_tips, "field 'sleepTips' and method 'sleepTips'");
    target.sleepTips = finder.castView(view, R.id.sleep_tips, "field 'sleepTips'");
    // A SwitchCompat toggles its checked state before the click listener runs, so sleepTips() and
    // oneshutClick() already see the new value.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sleepTips();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tips_inteval, "field 'llTipsInteval' and method 'sleepInterval'");
    target.llTipsInteval = finder.castView(view, R.id.ll_tips_inteval, "field 'llTipsInteval'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sleepInterval();
      }
    });
    view = finder.findRequiredView(source, R.id.on_shut_bt, "field 'onShutBt' and method 'oneshutClick'");
    target.onShutBt = finder.castView(view, R.id.on_shut_bt, "field 'onShutBt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.oneshutClick();
      }
    });
    // These two text views are display-only and get no listener.
    target.intevalTimeTv = finder.castView(finder.findRequiredView(source, R.id.inteval_time_tv, "field 'intevalTimeTv'"), R.id.inteval_time_tv, "field 'intevalTimeTv'");
    target.timerTv = finder.castView(finder.findRequiredView(source, R.id.timer_tv, "field 'timerTv'"), R.id.timer_tv, "field 'timerTv'");
  }

  @Override public void unbind(T target) {
    target.sleepTips = null;
    target.llTipsInteval = null;
    target.onShutBt = null;
    target.intevalTimeTv = null;
    target.timerTv = null;
  }
}
