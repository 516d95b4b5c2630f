package com.bigkoo.pickerview;

import cn.alpha.intell.auldeybot.R;

/**
 * Stand-in for the picker library's resource class, under its obfuscated name (a_2 holds the
 * anims). The ids are the app's own copies of the two slide anims.
 */
public final class b_2 {
    public static final class a_2 {
        public static final int pickerview_slide_in_bottom = R.anim.pickerview_slide_in_bottom;
        public static final int pickerview_slide_out_bottom = R.anim.pickerview_slide_out_bottom;
    }
}
