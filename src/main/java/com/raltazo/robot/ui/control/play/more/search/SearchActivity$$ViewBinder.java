/*
 * Wires SearchActivity's view fields to the inflated layout: bind looks up each required view by
 * id, casts it to the field's type and assigns it, and attaches a click handler to the floating
 * button; unbind clears the same five fields so the activity stops referencing its views.
 */
package com.raltazo.robot.ui.control.play.more.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, com.facebook.stetho.R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, com.facebook.stetho.R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.vp_view, "field 'vpView'");
    target.vpView = finder.castView(view, R.id.vp_view, "field 'vpView'");
    // The floating view is both stored and given a debouncing listener, so a burst of taps
    // delivered together does not run floatingBtnClick repeatedly.
    view = finder.findRequiredView(source, R.id.iv_floating, "field 'floatingIv' and method 'floatingBtnClick'");
    target.floatingIv = finder.castView(view, R.id.iv_floating, "field 'floatingIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.floatingBtnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarBack = null;
    target.searchBar = null;
    target.tabs = null;
    target.vpView = null;
    target.floatingIv = null;
  }
}
