package com.bigkoo.pickerview.d;

import android.view.Gravity;

import com.bigkoo.pickerview.b_2;

public class a_2 {

    private static final int a = -1;

    /**
     * Only Gravity.BOTTOM has slide animations. Any other gravity returns -1 instead of a resource
     * id.
     */
    public static int a(int gravity, boolean isInAnimation) {
        switch (gravity) {
            case Gravity.BOTTOM:
                return isInAnimation ? b_2.a_2.pickerview_slide_in_bottom : b_2.a_2.pickerview_slide_out_bottom;
            default:
                return a;

        }
    }

}
