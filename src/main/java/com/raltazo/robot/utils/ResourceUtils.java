/*
 * Finds resource ids by name and type in the calling app's own package through
 * Resources.getIdentifier, with one wrapper for each resource type, and builds android.resource
 * URIs from numeric ids.
 */
package com.raltazo.robot.utils;

import android.content.ContentResolver;
import android.content.Context;

/**
 * 获取R.id值
 */
public class ResourceUtils {

    /**
     * Each value is the type name that getIdentifier expects, matching the R inner class, e.g.
     * "drawable" for R.drawable.
     */
    private static final String ID_TYPE = "id";
    private static final String STRING_TYPE = "string";
    private static final String DRAWABLE_TYPE = "drawable";
    private static final String LAYOUT_TYPE = "layout";
    private static final String STYLE_TYPE = "style";
    private static final String COLOR_TYPE = "color";
    private static final String DIMEN_TYPE = "dimen";
    private static final String ANIM_TYPE = "anim";
    private static final String MENU_TYPE = "menu";
    /**
     * Raw resources are looked up by file name without the extension.
     */
    private static final String RAW_TYPE = "raw";

    public static int getAnimId(Context context, String resId) {
        // The name is the file name without extension, e.g. "fade_in" for res/anim/fade_in.xml.
        return getResourceId(context, resId, ANIM_TYPE);
    }

    public static int getResourceId(Context context, String resId, String type) {
        // getIdentifier returns 0 when no resource has that name and type, so callers must treat 0
        // as not found.
        return context.getResources().getIdentifier(resId, type, context.getPackageName());
    }

    /**
     * 获取本app资源的Uri
     *
     * @return resourceId -> resourceUri
     */
    public static String getResourceUri(Context context, int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId;
    }

    public static int getColorId(Context context, String resId) {
        return getResourceId(context, resId, COLOR_TYPE);
    }

    public static int getDimenId(Context context, String resId) {
        return getResourceId(context, resId, DIMEN_TYPE);
    }

    public static int getDrawableId(Context context, String resId) {
        return getResourceId(context, resId, DRAWABLE_TYPE);
    }

    public static int getViewId(Context context, String resId) {
        return getResourceId(context, resId, ID_TYPE);
    }

    public static int getLayoutId(Context context, String resId) {
        return getResourceId(context, resId, LAYOUT_TYPE);
    }

    public static int getMenuId(Context context, String resId) {
        return getResourceId(context, resId, MENU_TYPE);
    }

    public static int getRawId(Context context, String resId) {
        return getResourceId(context, resId, RAW_TYPE);
    }

    public static int getStringId(Context context, String resId) {
        return getResourceId(context, resId, STRING_TYPE);
    }

    public static int getStyleId(Context context, String resId) {
        return getResourceId(context, resId, STYLE_TYPE);
    }
}
