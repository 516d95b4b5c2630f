package com.raltazo.intell.commonlib.utils;

import android.content.Context;

/**
 * Another name for DimenUtils' rounded dip conversion.
 */
public class DensityUtil {
    public static int dip2px(Context context, float dpValue) {
        // Same result as DimenUtils.dipToPxRounded; a change there changes this too.
        return DimenUtils.dipToPxRounded(context, dpValue);
    }
}
