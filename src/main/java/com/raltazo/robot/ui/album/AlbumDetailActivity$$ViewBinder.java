/*
 * Binds the album detail screen's six views by id onto the activity's fields. findRequiredView is
 * used for each, so a missing id fails the bind instead of leaving a null field. The floating
 * image also gets a debounced click listener, and unbind nulls all six fields so the activity no
 * longer holds the views.
 */
package com.raltazo.robot.ui.album;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.common.view.CompatNestedScrollView;

public class AlbumDetailActivity$$ViewBinder<T extends AlbumDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.album_tv, "field 'albumTv'");
    target.albumTv = (TextView) finder.castView(view, R.id.album_tv, "field 'albumTv'");
    view = finder.findRequiredView(source, R.id.ll_Header_view, "field 'llHeaderView'");
    target.llHeaderView = (LinearLayout) finder.castView(view, R.id.ll_Header_view, "field 'llHeaderView'");
    view = finder.findRequiredView(source, R.id.xrv_list, "field 'xrvList'");
    target.xrvList = (RecyclerView) finder.castView(view, R.id.xrv_list, "field 'xrvList'");
    view = finder.findRequiredView(source, R.id.nsv_scrollview, "field 'nsvScrollview'");
    target.nsvScrollview = (CompatNestedScrollView) finder.castView(view, R.id.nsv_scrollview, "field 'nsvScrollview'");
    // The floating image is both a field and the click source, so the listener is set on this view
    // before the variable is reused for the album image.
    view = finder.findRequiredView(source, R.id.iv_floating, "field 'floatingIv' and method 'floatingBtnClick'");
    target.floatingIv = (ImageView) finder.castView(view, R.id.iv_floating, "field 'floatingIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floatingBtnClick();
      }
    });
    // Reassigning view here is safe because the floating image's listener was already attached
    // above.
    view = finder.findRequiredView(source, R.id.album_iv, "field 'albumIv'");
    target.albumIv = (ImageView) finder.castView(view, R.id.album_iv, "field 'albumIv'");
  }

  @Override
  public void unbind(T target) {
    target.albumTv = null;
    target.llHeaderView = null;
    target.xrvList = null;
    target.nsvScrollview = null;
    target.floatingIv = null;
    target.albumIv = null;
  }
}
