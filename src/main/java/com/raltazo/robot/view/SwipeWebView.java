/*
 * A WebView that enables its linked SwipeRefreshLayout only while scrolled to the very top, so
 * pulling down refreshes only from there.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可刷新 的 webview
 */
public class SwipeWebView extends WebView {

    private SwipeRefreshLayout mSwipeLayout;

    public SwipeWebView(Context context) {
        super(context);
    }

    public SwipeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);

        // Nothing is toggled until setSwipeRefreshLayout supplies a layout.
        if (mSwipeLayout == null) {
            return;
        }
        // Rechecked on every scroll change, including back to the top.
        mSwipeLayout.setEnabled(getScrollY() == 0);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout layout) {
        mSwipeLayout = layout;
    }
}
