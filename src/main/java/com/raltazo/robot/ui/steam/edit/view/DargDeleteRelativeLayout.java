/*
 * A RelativeLayout subclass with no added behaviour; its constructors only forward context,
 * attributes and default style to RelativeLayout.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class DargDeleteRelativeLayout extends RelativeLayout {
    public DargDeleteRelativeLayout(Context context) {
        super(context);
    }

    public DargDeleteRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DargDeleteRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
