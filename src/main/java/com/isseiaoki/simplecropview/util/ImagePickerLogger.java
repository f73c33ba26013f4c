/*
 * Shared static tag and on/off flag beside error and info logging methods, each with an optional
 * throwable.
 */
package com.isseiaoki.simplecropview.util;

public class ImagePickerLogger {
    private static final String TAG = "SimpleCropView";
    public static boolean enabled = false;

    public static void e(String msg) {
    }

    public static void i(String msg) {
    }

    public static void e(String msg, Throwable tr) {
    }

    public static void i(String msg, Throwable tr) {
    }
}
