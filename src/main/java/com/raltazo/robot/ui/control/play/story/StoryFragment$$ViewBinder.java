/*
 * Binds the listview field of a StoryFragment to the required view with the listview id, failing
 * if it is absent, and clears that field again on unbind.
 */
package com.raltazo.robot.ui.control.play.story;

import android.view.View;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.view.AutoLoadListView;

public class StoryFragment$$ViewBinder<T extends StoryFragment> implements ButterKnife.ViewBinder<T> {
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
