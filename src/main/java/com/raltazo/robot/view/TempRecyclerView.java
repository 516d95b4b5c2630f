/*
 * A RecyclerView subclass whose protected constructors chain to the three-argument form, plus an
 * empty absorbGlows hook.
 */
package com.raltazo.robot.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class TempRecyclerView extends RecyclerView {
    protected TempRecyclerView(Context context) {
        this(context, null);
    }

    protected TempRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected TempRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Does nothing with dx and dy.
     */
    protected void absorbGlows(int dx, int dy) {
    }
}
