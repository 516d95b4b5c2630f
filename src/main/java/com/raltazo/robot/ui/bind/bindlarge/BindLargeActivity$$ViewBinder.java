/*
 * Binds BindLargeActivity's views. bind looks up the button and the code field in the source view,
 * assigns them to the activity's fields and routes button clicks to onBindLarge. unbind clears
 * both fields.
 */
package com.raltazo.robot.ui.bind.bindlarge;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

/**
* description： 大绑定
*/
public class BindLargeActivity$$ViewBinder<T extends BindLargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_bind_large, "field 'btnBind' and method 'onBindLarge'");
        target.btnBind = finder.castView(view, R.id.btn_bind_large, "field 'btnBind'");
        // The debouncing listener drops a tap that arrives before the previous one is handled, so
        // a quick double tap does not fire two lookups.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.onBindLarge();
          }
        });
        target.etBind = finder.castView(finder.findRequiredView(source, R.id.et_bind_large, "field 'etBind'"), R.id.et_bind_large, "field 'etBind'");
    }

    @Override public void unbind(T target) {
        target.btnBind = null;
        target.etBind = null;
    }
}
