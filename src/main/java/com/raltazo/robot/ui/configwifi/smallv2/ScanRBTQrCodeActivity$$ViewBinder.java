/*
 * Sends debounced clicks on the no-screen-QR-code view to ScanRBTQrCodeActivity's OnClick. No
 * fields are bound, so unbind has nothing to clear.
 */
package com.raltazo.robot.ui.configwifi.smallv2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class ScanRBTQrCodeActivity$$ViewBinder<T extends ScanRBTQrCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_screen_qr_code, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
