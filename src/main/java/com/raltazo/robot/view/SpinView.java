package com.raltazo.robot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning indicator shown while messages load or send.
 */
public class SpinView extends ProgressBar {
    /**
     * Adds no behaviour of its own to ProgressBar.
     */
    public SpinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
