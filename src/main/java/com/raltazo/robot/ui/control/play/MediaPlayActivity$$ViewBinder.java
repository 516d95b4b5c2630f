/*
 * Looks up five of MediaPlayActivity's views by id and stores each in the matching field of the
 * target. Each view also gets a debounced click listener that calls its handler on the target.
 * unbind clears the same five fields. The handlers read these fields, so bind must run before any
 * click arrives.
 */
package com.raltazo.robot.ui.control.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class MediaPlayActivity$$ViewBinder<T extends MediaPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each block finds the view, casts it into the field and
    // then attaches the listener. A required view that is missing stops binding at that lookup, so
    // the fields after it stay unset.
    View view;
    view = finder.findRequiredView(source, R.id.story_iv, "field 'storyIv' and method 'onTabStoryClick'");
    target.storyIv = finder.castView(view, R.id.story_iv, "field 'storyIv'");
    // Debouncing turns a burst of quick taps into a single call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabStoryClick();
      }
    });
    view = finder.findRequiredView(source, R.id.song_iv, "field 'songIv' and method 'onTabSongClick'");
    target.songIv = finder.castView(view, R.id.song_iv, "field 'songIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabSongClick();
      }
    });
    view = finder.findRequiredView(source, R.id.more_iv, "field 'moreIv' and method 'onTabMoreTvClick'");
    target.moreIv = finder.castView(view, R.id.more_iv, "field 'moreIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabMoreTvClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_floating, "field 'floatingIv' and method 'floatingBtnClick'");
    target.floatingIv = finder.castView(view, R.id.iv_floating, "field 'floatingIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.floatingBtnClick();
      }
    });
    // Despite the iv suffix on the other ids, this view is the toolbar's right-hand button, and it
    // opens the play-action dialog.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight' and method 'onPlayActionClick'");
    target.tvRight = finder.castView(view, R.id.right_tv, "field 'tvRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPlayActionClick();
      }
    });
  }

  /**
   * Only the fields are cleared: the listeners stay on the views and still hold the target.
   */
  @Override
  public void unbind(T target) {
    target.storyIv = null;
    target.songIv = null;
    target.moreIv = null;
    target.floatingIv = null;
    target.tvRight = null;
  }
}
