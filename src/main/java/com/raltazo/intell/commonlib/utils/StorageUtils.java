package com.raltazo.intell.commonlib.utils;

import java.io.File;

/**
 * Folders under FileStorage's root for the application context.
 */
public class StorageUtils {
    private static final StorageUtils INSTANCE = new StorageUtils();

    public static StorageUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The folder for one FileType, made when missing; the path ends with a separator.
     */
    public String getDirPath(String fileType) {
        File dir = new File(FileStorage.getInstance().getRootPath(AppContext.getContext()), fileType);
        // The result of mkdirs is ignored because it is false for a folder that already exists.
        // The path is returned either way.
        dir.mkdirs();
        // The trailing separator lets callers add a file name straight on.
        return dir.getAbsolutePath() + File.separator;
    }
}
