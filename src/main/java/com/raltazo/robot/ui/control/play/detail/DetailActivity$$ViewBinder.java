/*
 * Connects DetailActivity's views to its fields. bind looks up the list view and the floating
 * image by id, stores them in the activity, and attaches a click listener that calls
 * floatingBtnClick. unbind sets both fields back to null.
 */
package com.raltazo.robot.ui.control.play.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.view.AutoLoadListView;

public class DetailActivity$$ViewBinder<T extends DetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the id is missing from the
        // layout.
        target.listview = finder.castView((View) finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        View view;
        // One lookup serves both the floatingIv field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.iv_floating, "field 'floatingIv' and method 'floatingBtnClick'");
        target.floatingIv = finder.castView(view, R.id.iv_floating, "field 'floatingIv'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so fast double taps call floatingBtnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.floatingBtnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
        target.floatingIv = null;
    }
}
