/*
 * Connects AboutActivity to its inflated layout. It stores the version text view in the activity
 * and attaches debounced click listeners that call the activity's WeChat, rating, user agreement
 * and privacy handlers. bind must run after the content view exists, since every lookup is
 * required. unbind clears only the stored text view and leaves the listeners on their views.
 */
package com.raltazo.robot.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails, with this description in its message, when the id is absent from
    // the layout, so layout ids and activity members must change together.
    view = finder.findRequiredView(source, R.id.version_tv, "field 'versionTv'");
    target.versionTv = finder.castView(view, R.id.version_tv, "field 'versionTv'");
    view = finder.findRequiredView(source, R.id.ll_wechat, "method 'wechatClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pingfen, "method 'goPingfengClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPingfengClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_userprotcel, "method 'userProtocelClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userProtocelClick();
      }
    });
    view = finder.findRequiredView(source, R.id.user_private, "method 'userPrivateClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userPrivateClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // versionTv is the only field this binder assigns; the click targets are never stored.
    target.versionTv = null;
  }
}
