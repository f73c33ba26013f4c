/*
 * Measures and empties the app's internal cache folder, and the external cache folder too while
 * external storage is mounted. getTotalCacheSizeValue adds up file lengths by walking each folder
 * recursively. getTotalCacheSize turns that sum into text with 1024-based units. clearAllCache
 * deletes each folder's children through FileUtils.deleteRecursively and keeps the folders
 * themselves.
 */
package com.pelsavia.app.base.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public final class CleanDataUtils {

    private CleanDataUtils() {
    }

    /**
     * Cache size in bytes.
     */
    public static long getTotalCacheSizeValue(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external folder is counted only while storage reports mounted; otherwise its size is
        // left out.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null, and getFolderSize turns that into 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return size;
    }

    /**
     * Cache size as text for the settings page, e.g. "0K", "512.00KB", "3.25MB".
     */
    public static String getTotalCacheSize(Context context) {
        return getFormatSize(getTotalCacheSizeValue(context));
    }

    /**
     * Empties both cache folders; the folders themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static void deleteContents(File dir) {
        // A null or missing folder, or a plain file, is left alone.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the folder cannot be read, and then nothing is deleted.
        if (children != null) {
            for (File child : children) {
                // The result of each delete is ignored, so a child that cannot be removed stays
                // and the loop moves on.
                FileUtils.deleteRecursively(child);
            }
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its own length, and a folder counts the sum of its children.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        // Anything under 1024 bytes gives "0K". For example, 3407872 bytes is 3328 KB, which is
        // 3.25 MB, so the result is "3.25MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounds half up to two decimal places, and toPlainString keeps the result out of
            // exponent form.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Sizes of 1024 GB or more always fall through to TB.
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
