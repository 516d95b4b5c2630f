/*
 * Wires ConnectFailResolveActivity to its layout. It stores six views in the activity's fields and
 * routes clicks on right_tv, btn_reconnect_ap and layout_checkbox to the single OnClick. The two
 * text views and the checkbox get no listeners, because the activity only sets or reads them.
 * unbind sets every field bound here back to null.
 */
package com.raltazo.robot.ui.configwifi.smallv2.fail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

public class ConnectFailResolveActivity$$ViewBinder<T extends ConnectFailResolveActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a missing id with the given description, so the layout must contain
    // all six ids.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv' and method 'OnClick'");
    target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // castView converts the found view to the field's type and reports the field name in the given
    // description if the types do not match.
    target.failReasonTv = finder.castView(finder.findRequiredView(source, R.id.activity_fail_reason, "field 'failReasonTv'"), R.id.activity_fail_reason, "field 'failReasonTv'");
    target.failResolveTv = finder.castView(finder.findRequiredView(source, R.id.activity_fail_resolve, "field 'failResolveTv'"), R.id.activity_fail_resolve, "field 'failResolveTv'");
    target.checkCofirm = finder.castView(finder.findRequiredView(source, R.id.confirm_check, "field 'checkCofirm'"), R.id.confirm_check, "field 'checkCofirm'");
    view = finder.findRequiredView(source, R.id.btn_reconnect_ap, "field 'btnReconnectScan' and method 'OnClick'");
    target.btnReconnectScan = finder.castView(view, R.id.btn_reconnect_ap, "field 'btnReconnectScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_checkbox, "field 'mLayoutCheckbox' and method 'OnClick'");
    // The checkbox row is kept as a plain View because the activity only animates it and handles
    // its clicks.
    target.mLayoutCheckbox = view;
    // Clicks pass through DebouncingOnClickListener, which ignores further clicks until the
    // current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rightTv = null;
    target.failReasonTv = null;
    target.failResolveTv = null;
    target.checkCofirm = null;
    target.btnReconnectScan = null;
    target.mLayoutCheckbox = null;
  }
}
