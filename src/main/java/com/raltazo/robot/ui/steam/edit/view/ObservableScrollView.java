/*
 * A horizontal scroll view that reports each scroll change to a single optional listener. After
 * the base class has handled the scroll, it passes the new x and y and the old x and y to the
 * listener.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.raltazo.intell.commonlib.utils.LogUtils;

public class ObservableScrollView extends HorizontalScrollView {
    private ScrollViewListener scrollViewListener = null;

    public interface ScrollViewListener {
        void onScroll(HorizontalScrollView horizontalScrollView, int i, int i2, int i3, int i4);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call runs first, so the listener sees the view already at its new offset.
        super.onScrollChanged(l, t, oldl, oldt);
        LogUtils.log("onScrollChanged=x=" + l + ",oldx=" + oldl);
        if (this.scrollViewListener != null) {
            this.scrollViewListener.onScroll(this, l, t, oldl, oldt);
        }
    }
}
