/*
 * Decides whether a path names a video or an image. getExtension cuts the path at the first query
 * or fragment mark, takes the text after the last dot of the final segment and lower-cases it.
 * Each check then looks that extension up in its own set.
 */
package com.pelsavia.app.base.util;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Tells videos from images by the file extension of a path or URL (a query or fragment after the
 * name is ignored).
 */
public final class MediaFileUtil {

    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList(
            "mp4", "m4v", "3gp", "3gpp", "3g2", "mkv", "webm", "mov", "avi", "wmv", "flv", "ts", "mpg", "mpeg"));
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList(
            "jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif", "wbmp"));

    private MediaFileUtil() {
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains(getExtension(path));
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int cut = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            cut = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < cut) {
            cut = fragment;
        }
        String name = path.substring(0, cut);
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase(Locale.US);
    }
}
