package com.raltazo.intell.commonlib.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's storage root: its folder on external storage, or its internal files folder when
 * external storage is not mounted.
 */
public class FileStorage {
    private static final FileStorage INSTANCE = new FileStorage();

    public static FileStorage getInstance() {
        return INSTANCE;
    }

    public String getRootPath(Context context) {
        // getExternalFilesDir gives null when external storage is not available, and the internal
        // folder is used then.
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
