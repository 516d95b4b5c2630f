/*
 * Binds the four views of SelectWifiActivity's layout to its annotated fields by resource id, and
 * clears them again on unbind.
 */
package com.raltazo.robot.ui.configwifi.common.selectwifi;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

public class SelectWifiActivity$$ViewBinder<T extends SelectWifiActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field for the error raised when a required view is missing from the
        // layout.
        view = finder.findRequiredView(source, R.id.right_tv, "field 'rightTv'");
        target.rightTv = finder.castView(view, R.id.right_tv, "field 'rightTv'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_ly, "field 'swipeLy'");
        target.swipeLy = finder.castView(view, R.id.swipe_ly, "field 'swipeLy'");
    }

    @Override
    public void unbind(T target) {
        // Setting each bound field to null stops the activity from holding its views after
        // unbinding.
        target.rightTv = null;
        target.toolbar = null;
        target.listview = null;
        target.swipeLy = null;
    }
}
