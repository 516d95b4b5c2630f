/*
 * Binds the two views PrepareWiFiSoundBoxActivity reads from its layout and sends taps on the
 * right-hand toolbar text to the activity's OnClick. unbind clears both fields. Each lookup is a
 * required one, so a layout that lacks either id fails during bind instead of leaving a field
 * null.
 */
package com.raltazo.robot.ui.configwifi.soundbox;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class PrepareWiFiSoundBoxActivity$$ViewBinder<T extends PrepareWiFiSoundBoxActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'tvRight' and method 'OnClick'");
    target.tvRight = finder.castView(view, R.id.right_tv, "field 'tvRight'");
    // The debouncing listener drops rapid repeat taps, so one tap opens one help page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.connect_tipTv = finder.castView(finder.findRequiredView(source, R.id.tv_connect_tip, "field 'connect_tipTv'"), R.id.tv_connect_tip, "field 'connect_tipTv'");
  }

  @Override public void unbind(T target) {
    target.tvRight = null;
    target.connect_tipTv = null;
  }
}
