/*
 * Picks the slide-in or slide-out animation for a picker shown at the bottom; every other gravity
 * gets -1.
 */
package com.bigkoo.pickerview.utils;

import android.view.Gravity;

import com.bigkoo.pickerview.R;

public class PickerViewAnimateUtil {

    private static final int INVALID = -1;

    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        // Only an exact match counts: BOTTOM combined with another gravity flag is a different
        // value and gets -1.
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
            default:
                return INVALID;

        }
    }

}
