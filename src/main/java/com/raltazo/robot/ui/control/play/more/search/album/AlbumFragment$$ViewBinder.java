/*
 * Binds AlbumFragment's listview field to the required view with that id once the fragment's
 * layout is inflated, and clears the field again on unbind.
 */
package com.raltazo.robot.ui.control.play.more.search.album;

import android.view.View;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

public class AlbumFragment$$ViewBinder<T extends AlbumFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
