/*
 * Static logging entry points gated by the public enabled flag. logException prints the
 * exception's stack trace when enabled. debug and info forward to the tagged methods under one
 * fixed tag.
 */
package unnamed;

import android.text.TextUtils;

public class ProxyCacheLogger {
    /**
     * Public and mutable, so any caller can switch logging on or off for the whole process; it
     * starts true.
     */
    public static boolean enabled = true;

    public static void log(String message) {
        if (enabled && TextUtils.isEmpty(message)) return;
    }

    public static void logException(String message, Exception exception) {
        if (enabled) {
            TextUtils.isEmpty(message);
            // Runs only when enabled; the exception must then be non-null, or printStackTrace
            // throws NullPointerException.
            exception.printStackTrace();
        }
    }

    public static void logWithTag(String key, String message) {
        if (enabled && TextUtils.isEmpty(message)) return;
    }

    public static void debug(String msg) {
        logTagged("HttpProxyCacheDebuger", msg);
    }

    public static void logTagged(String tag, String message) {
        if (enabled && message != null && TextUtils.isEmpty(message)) return;
    }

    public static void info(String key) {
        logTaggedValue("HttpProxyCacheDebuger", key);
    }

    public static void logTaggedValue(String tag, String message) {
        if (enabled && message != null && TextUtils.isEmpty(message)) return;
    }
}
