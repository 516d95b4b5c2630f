/*
 * Connects the fragment's listview field to the R.id.listview view on bind and clears it on
 * unbind. findRequiredView fails if the view is absent, and castView converts it to
 * AutoLoadListView.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

import android.view.View;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.view.AutoLoadListView;

/**
 * 搜索
 */
public class VoiceFragment$$ViewBinder<T extends VoiceFragment> implements ButterKnife.ViewBinder<T> {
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
