/*
 * Uses ButterKnife to bind three SearchIndexActivity fields by id (the toolbar back button, the
 * search bar and the list) and to clear them on unbind.
 */
package com.raltazo.robot.ui.index.search;

import android.view.View;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

public class SearchIndexActivity$$ViewBinder<T extends SearchIndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so the layout must contain toolbar_back, search_bar and listview.
    // castView converts each view to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack'");
    target.toolbarBack = finder.castView(view, R.id.toolbar_back, "field 'toolbarBack'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'searchBar'");
    target.searchBar = finder.castView(view, R.id.search_bar, "field 'searchBar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.listview, "field 'autoLoadListView'");
  }

  @Override
  public void unbind(T target) {
    // Setting all three fields to null drops the activity's references to these views once
    // unbound.
    target.toolbarBack = null;
    target.searchBar = null;
    target.autoLoadListView = null;
  }
}
