package com.raltazo.intell.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * The clockwise rotation (0, 90, 180 or 270) that the photo's EXIF orientation asks for; 0 when
     * the file has none or can't be read.
     */
    public static int readPictureDegree(String path) {
        try {
            // A missing tag reads as ORIENTATION_NORMAL; mirrored and transposed orientations fall
            // to the default case and give 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A null bitmap, or degree 0, comes back as given.
     */
    public static Bitmap rotateBitmapByDegree(int degree, Bitmap bitmap) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // Rotates clockwise; for 90 or 270, width and height swap, so 400x300 becomes 300x400.
        matrix.postRotate(degree);
        // A new bitmap with filtering on; the input is not recycled, and the caller owns both.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as JPEG; false when there is none or the file can't be written.
     */
    public static boolean saveBitmap(File file, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return false;
        }
        // An existing file is overwritten; the stream is closed on every path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality runs from 0 to 100; compress() gives false when encoding fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds the bitmap to the phone's picture gallery; false when the gallery refuses it.
     */
    public static boolean saveImage(Activity activity, Bitmap bitmap) {
        // The title comes from the clock, so two saves in the same millisecond get the same title.
        String title = "img_" + System.currentTimeMillis();
        // insertImage gives a null URI when the insert fails.
        return MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title) != null;
    }

    /**
     * The file path behind a picked image: file: URIs, media content URIs and media documents.
     * Null when the provider gives no path.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Uri query = uri;
        String selection = null;
        String[] args = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Only media-provider documents are resolved; other document providers give null.
            if (!"com.android.providers.media.documents".equals(uri.getAuthority())) {
                return null;
            }
            query = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            selection = MediaStore.Images.Media._ID + "=?";
            String id = DocumentsContract.getDocumentId(uri);
            // A document id such as "image:42" becomes "42", the row id in the images table.
            args = new String[]{id.substring(id.indexOf(':') + 1)};
        }
        String[] columns = {MediaStore.Images.Media.DATA};
        // try-with-resources accepts a null cursor and closes a non-null one.
        try (Cursor cursor = context.getContentResolver().query(query, columns, selection, args, null)) {
            // The first row's DATA column; an empty result gives null.
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
