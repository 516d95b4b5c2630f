/*
 * Connects SongFragment's listview field to the R.id.listview view on bind, failing through
 * findRequiredView when the view is absent, and clears the field on unbind so the view is not
 * held.
 */
package com.raltazo.robot.ui.control.play.song;

import android.view.View;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.view.AutoLoadListView;

/**
 * 儿歌模块
 */
public class SongFragment$$ViewBinder<T extends SongFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void unbind(T target) {
        target.listview = null;
    }
}
