/*
 * Binds the fragment's menuGv field to the required menu_gv grid found in the source, failing
 * through ButterKnife when it is absent, and clears that field again on unbind.
 */
package com.raltazo.robot.ui.devices;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

public class DeviceFragment$$ViewBinder<T extends DeviceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.menu_gv, "field 'menuGv'");
        target.menuGv = finder.castView(view, R.id.menu_gv, "field 'menuGv'");
    }

    @Override
    public void unbind(T target) {
        target.menuGv = null;
    }
}
