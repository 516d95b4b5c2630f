/*
 * Binds HelpTalkActivity's views and click handlers to the inflated layout. bind looks up each
 * required view by id, casts it into the matching activity field, and attaches debouncing click
 * listeners to the send text and the floating button. unbind nulls those same fields.
 */
package com.raltazo.robot.ui.control.helptalk;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

// Generated code from Butter Knife. Do not modify!
public class HelpTalkActivity$$ViewBinder<T extends HelpTalkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.talk_gv, "field 'talkGv'");
    target.talkGv = finder.castView(view, R.id.talk_gv, "field 'talkGv'");
    view = finder.findRequiredView(source, R.id.ll_custom_help, "field 'llCustomHelp'");
    target.llCustomHelp = finder.castView(view, R.id.ll_custom_help, "field 'llCustomHelp'");
    view = finder.findRequiredView(source, R.id.et_help, "field 'etHelp'");
    target.etHelp = finder.castView(view, R.id.et_help, "field 'etHelp'");
    // The description string names both the field and the handler method, so an error about a
    // missing view reports both.
    view = finder.findRequiredView(source, R.id.send_tv, "field 'tvSend' and method 'onSendTTsClick'");
    target.tvSend = finder.castView(view, R.id.send_tv, "field 'tvSend'");
    // The debouncing listener filters out rapid repeated taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendTTsClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_floating, "field 'floatingIv' and method 'floatingBtnClick'");
    target.floatingIv = finder.castView(view, R.id.iv_floating, "field 'floatingIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.floatingBtnClick();
      }
    });
  }

  /**
   * Clears the view references so the activity no longer holds the views after teardown.
   */
  @Override public void unbind(T target) {
    target.talkGv = null;
    target.llCustomHelp = null;
    target.etHelp = null;
    target.tvSend = null;
    target.floatingIv = null;
  }
}
