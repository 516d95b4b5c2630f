/*
 * Uses ButterKnife to fill AlbumListActivity's gridView field from the view with id album_gv, and
 * to clear it again.
 */
package com.raltazo.robot.ui.index.album;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

public class AlbumListActivity$$ViewBinder<T extends com.raltazo.robot.ui.index.album.AlbumListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout has no album_gv view. The quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.album_gv, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.album_gv, "field 'gridView'");
  }

  @Override
  public void unbind(T target) {
    // Setting the field to null on unbind drops the activity's reference to the grid.
    target.gridView = null;
  }
}
