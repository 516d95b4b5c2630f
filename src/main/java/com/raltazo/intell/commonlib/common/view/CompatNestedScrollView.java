package com.raltazo.intell.commonlib.common.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scroll view of the album screen; the track list inside it does not scroll by itself.
 */
public class CompatNestedScrollView extends NestedScrollView {

    public CompatNestedScrollView(Context context) {
        super(context);
    }

    /**
     * XML layout inflation uses this (Context, AttributeSet) constructor.
     */
    public CompatNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
