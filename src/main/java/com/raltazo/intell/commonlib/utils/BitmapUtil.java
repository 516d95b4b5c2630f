package com.raltazo.intell.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

    /**
     * Decodes a drawable resource; null when it is not a bitmap image.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        // decodeResource gives null for a resource it can't decode, such as a vector drawable.
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
