package com.pelsavia.app.base.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * File size checks, sizes as text, deleting folders and writing resource files.
 */
public final class FileUtils {

    private static final long MB = 1024 * 1024;

    private FileUtils() {
    }

    /**
     * A byte count in the largest fitting unit with three decimals, e.g. 1536 gives "1.500KB".
     */
    public static String byte2FitMemorySize(long byteSize) {
        if (byteSize < 0) {
            return "shouldn't be less than zero!";
        } else if (byteSize < 1024) {
            return String.format(Locale.US, "%.3fB", (double) byteSize);
        } else if (byteSize < MB) {
            return String.format(Locale.US, "%.3fKB", (double) byteSize / 1024);
        } else if (byteSize < 1024 * MB) {
            return String.format(Locale.US, "%.3fMB", (double) byteSize / MB);
        } else {
            return String.format(Locale.US, "%.3fGB", (double) byteSize / (1024 * MB));
        }
    }

    public static boolean isMoreThan10MB(File file) {
        return file != null && file.length() > 10 * MB;
    }

    public static boolean isMoreThan100MB(File file) {
        return file != null && file.length() > 100 * MB;
    }

    /**
     * Deletes the folder with everything in it. A missing folder counts as deleted.
     */
    public static boolean deleteDirectory(String path) {
        if (path == null) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!deleteRecursively(child)) {
                        return false;
                    }
                }
            }
        }
        return file.delete();
    }

    /**
     * Writes the map as an Android string resource file, one &lt;string&gt; per line, to
     * values-&lt;lang&gt;/strings.xml in the app's external files folder (its internal files
     * folder when there is no external storage). Returns the file, or null when writing failed.
     */
    public static File writeResourceToFileByLine(Map<String, String> map, String lang) {
        File base = Utils.getApp().getExternalFilesDir(null);
        if (base == null) {
            base = Utils.getApp().getFilesDir();
        }
        File dir = new File(base, StringUtils.isEmpty(lang) ? "values" : "values-" + lang);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "strings.xml");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (Map.Entry<String, String> entry : map.entrySet()) {
                writer.write("    <string name=\"" + entry.getKey() + "\">" + escape(entry.getValue()) + "</string>\n");
            }
            writer.write("</resources>\n");
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("'", "\\'").replace("\"", "\\\"");
    }
}
