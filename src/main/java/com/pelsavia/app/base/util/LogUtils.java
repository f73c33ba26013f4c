package com.pelsavia.app.base.util;

import android.util.Log;

import java.util.Arrays;

/**
 * Logcat output under one tag. Each call takes any number of values; several values are written
 * on one line separated by a space, e.g. i("app", "started") logs "app started". Arrays are
 * printed by their elements, everything else by toString.
 */
public final class LogUtils {

    private static final String TAG = "pelsavia";

    /**
     * Off means nothing is written at all.
     */
    private static boolean sLogSwitch = true;

    private LogUtils() {
    }

    public static void setLogSwitch(boolean logSwitch) {
        sLogSwitch = logSwitch;
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object... contents) {
        if (!sLogSwitch) {
            return;
        }
        Log.println(priority, TAG, format(contents));
    }

    private static String format(Object... contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            Object content = contents[i];
            if (content instanceof Object[]) {
                sb.append(Arrays.deepToString((Object[]) content));
            } else {
                sb.append(content);
            }
        }
        return sb.toString();
    }
}
