package com.raltazo.intell.commonlib.utils;

/**
 * Names of the folders under the app's storage root, one for each kind of file.
 */
public class FileType {
    /**
     * A folder name under FileStorage.getRootPath, not a MIME type.
     */
    public static final String TYPE_IMAGE = "image";
}
