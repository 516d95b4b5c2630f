package com.raltazo.intell.commonlib.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file from assets/ as UTF-8 text. The four names read the same way.
 */
public class AssetUtils {

    /**
     * Returns null when the file is missing or can't be read.
     */
    public static String readAsset(Context context, String fileName) {
        // try-with-resources closes the stream on both the success and the failure path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decodes only after every byte is read, so a UTF-8 character split across two
            // 4096-byte reads stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Callers must check for null; the error is only logged.
            LogUtils.error("AssetUtils", fileName + ": " + e);
            return null;
        }
    }

    public static String readAssetFile(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    public static String readAssetText(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    public static String readText(Context context, String fileName) {
        return readAsset(context, fileName);
    }
}
