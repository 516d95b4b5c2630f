/*
 * Binds a MoreFragment's album grid and search frame to their layout views and routes search frame
 * clicks to onSearchClick; unbind clears both fields so the fragment keeps no view references.
 */
package com.raltazo.robot.ui.control.play.more;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.album_gv, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.album_gv, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.search_edit_frame, "field 'searchEditFrame' and method 'onSearchClick'");
    target.searchEditFrame = finder.castView(view, R.id.search_edit_frame, "field 'searchEditFrame'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so rapid taps open the search screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.searchEditFrame = null;
  }
}
