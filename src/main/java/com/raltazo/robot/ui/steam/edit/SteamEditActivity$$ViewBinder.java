/*
 * Connects views from the activity's layout to the activity's fields and click handlers. bind
 * looks up each id in source through the ButterKnife finder, casts the view to the field's
 * declared type and stores it on the target. For the three category icons, the pause button and
 * the close, preview and save buttons, it also installs a click listener that forwards to the
 * matching activity method. unbind clears every field that bind set, so fields are only usable
 * between the two calls.
 */
package com.raltazo.robot.ui.steam.edit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

/**
 * The type parameter lets one binder fill the activity or any subclass, since it only writes
 * fields and calls methods declared on the activity.
 */
public class SteamEditActivity$$ViewBinder<T extends com.raltazo.robot.ui.steam.edit.SteamEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with an error naming the quoted field when the id is not found in
   * source, so a layout lacking any of these ids stops binding instead of leaving a null field.
   * castView then converts the view to the field's type, reusing the same description in its
   * error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.deleteRl = finder.castView((View) finder.findRequiredView(source, R.id.delete_rl, "field 'deleteRl'"), R.id.delete_rl, "field 'deleteRl'");
    target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.title_tv, "field 'mTitleTv'"), R.id.title_tv, "field 'mTitleTv'");
    // One local is reused for every view that gets both a field and a click handler, because the
    // listener must go on the same view object that was stored in the field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.drag_action_iv, "field 'mActionnIv' and method 'onClickAction'");
    target.mActionnIv = finder.castView(view, R.id.drag_action_iv, "field 'mActionnIv'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // rapid double tap calls onClickAction once. target is final so the anonymous listener can
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickAction();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drag_express_iv, "field 'mFaceIv' and method 'onClickExpress'");
    target.mFaceIv = finder.castView(view, R.id.drag_express_iv, "field 'mFaceIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickExpress();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.drag_sound_iv, "field 'mSoundIv' and method 'onClickSound'");
    target.mSoundIv = finder.castView(view, R.id.drag_sound_iv, "field 'mSoundIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSound();
      }
    });
    target.mSteamBarLl = finder.castView((View) finder.findRequiredView(source, R.id.steam_play_ll, "field 'mSteamBarLl'"), R.id.steam_play_ll, "field 'mSteamBarLl'");
    target.mSteamProgressTv = finder.castView((View) finder.findRequiredView(source, R.id.steam_progress_tv, "field 'mSteamProgressTv'"), R.id.steam_progress_tv, "field 'mSteamProgressTv'");
    target.mSteamTotalTv = finder.castView((View) finder.findRequiredView(source, R.id.steam_progress_total_tv, "field 'mSteamTotalTv'"), R.id.steam_progress_total_tv, "field 'mSteamTotalTv'");
    view = (View) finder.findRequiredView(source, R.id.steam_pause_tv, "field 'mSteamPauseIv' and method 'onSteamPauseClick'");
    target.mSteamPauseIv = finder.castView(view, R.id.steam_pause_tv, "field 'mSteamPauseIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSteamPauseClick();
      }
    });
    // No castView here because the field is a plain View, so the found view is stored as it is.
    target.mTimelineView = (View) finder.findRequiredView(source, R.id.timeline, "field 'mTimelineView'");
    target.horizontalScrollView = finder.castView((View) finder.findRequiredView(source, R.id.hv, "field 'horizontalScrollView'"), R.id.hv, "field 'horizontalScrollView'");
    view = (View) finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClickClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickClose();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_priveiew, "field 'tvPriveiew' and method 'onClickPreview'");
    target.tvPriveiew = finder.castView(view, R.id.tv_priveiew, "field 'tvPriveiew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPreview();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSave();
      }
    });
    target.pathMenu = finder.castView((View) finder.findRequiredView(source, R.id.path_menu, "field 'pathMenu'"), R.id.path_menu, "field 'pathMenu'");
    target.topRl = finder.castView((View) finder.findRequiredView(source, R.id.top_rl, "field 'topRl'"), R.id.top_rl, "field 'topRl'");
    target.recyleView = finder.castView((View) finder.findRequiredView(source, R.id.recyle_view, "field 'recyleView'"), R.id.recyle_view, "field 'recyleView'");
    target.steamView = finder.castView((View) finder.findRequiredView(source, R.id.steam_view, "field 'steamView'"), R.id.steam_view, "field 'steamView'");
    target.steamDelIv = finder.castView((View) finder.findRequiredView(source, R.id.steam_del_iv, "field 'steamDelIv'"), R.id.steam_del_iv, "field 'steamDelIv'");
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still reach
   * the target through their captured reference.
   */
  @Override public void unbind(T target) {
    target.deleteRl = null;
    target.mTitleTv = null;
    target.mActionnIv = null;
    target.mFaceIv = null;
    target.mSoundIv = null;
    target.mSteamBarLl = null;
    target.mSteamProgressTv = null;
    target.mSteamTotalTv = null;
    target.mSteamPauseIv = null;
    target.mTimelineView = null;
    target.horizontalScrollView = null;
    target.tvClose = null;
    target.tvPriveiew = null;
    target.tvSave = null;
    target.pathMenu = null;
    target.topRl = null;
    target.recyleView = null;
    target.steamView = null;
    target.steamDelIv = null;
  }
}
