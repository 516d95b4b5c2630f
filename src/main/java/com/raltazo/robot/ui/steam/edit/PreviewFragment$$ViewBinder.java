/*
 * Connects the preview dialog's views to the PreviewFragment fields that initView and the surface
 * callback use, and clears them again. bind looks up each view by id in the given source, here the
 * dialog, and casts it to the field's type. unbind sets the same seven fields back to null, so the
 * fragment holds no view references after teardown.
 */
package com.raltazo.robot.ui.steam.edit;

import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

public class PreviewFragment$$ViewBinder<T extends PreviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the layout lacks the id,
    // so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.preview_sv, "field 'surfaceView'");
    target.surfaceView = finder.castView(view, R.id.preview_sv, "field 'surfaceView'");
    view = finder.findRequiredView(source, R.id.param_rv, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.param_rv, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.preview_iv, "field 'previewiv'");
    target.previewiv = finder.castView(view, R.id.preview_iv, "field 'previewiv'");
    view = finder.findRequiredView(source, R.id.preview_tv, "field 'previewtv'");
    target.previewtv = finder.castView(view, R.id.preview_tv, "field 'previewtv'");
    view = finder.findRequiredView(source, R.id.param_time_tv, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.param_time_tv, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.action_param_ll, "field 'mActionLl'");
    target.mActionLl = finder.castView(view, R.id.action_param_ll, "field 'mActionLl'");
    view = finder.findRequiredView(source, R.id.other_ll, "field 'mOtherLl'");
    target.mOtherLl = finder.castView(view, R.id.other_ll, "field 'mOtherLl'");
  }

  @Override
  public void unbind(T target) {
    target.surfaceView = null;
    target.mRecyclerview = null;
    target.previewiv = null;
    target.previewtv = null;
    target.mTimeTv = null;
    target.mActionLl = null;
    target.mOtherLl = null;
  }
}
