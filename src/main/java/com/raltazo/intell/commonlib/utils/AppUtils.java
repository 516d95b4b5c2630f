package com.raltazo.intell.commonlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static Context getContext() {
        return AppContext.getContext();
    }

    /**
     * The versionName of this package, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            // Can still be null when the manifest sets no versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
