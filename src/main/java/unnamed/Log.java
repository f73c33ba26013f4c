/*
 * Static logging switch with a level limited to 0 through 5. log shortens the given tag to its
 * first 19 characters behind an Ftr- prefix, and the event hooks have empty bodies.
 */
package unnamed;

public abstract class Log {
    public static boolean enabled = false;
    public static int level = 0;
    public static void log(String tag, String message) {
        if (!enabled) return;
        {
            tag = "Ftr-" + (tag.length() > 19 ? tag.substring(0, 19) : tag);
            {
                return;
            }
        }
    }

    public static synchronized void setLevel(int level) {
        // Out-of-range values are ignored, so setLevel(6) keeps the previous level.
        if (level > 5 || level < 0) return;
        Log.level = level;
    }
    public static void onStart() {}
    public static void onComplete() {}
    public static void onError() {}
    public static void flush() {}
    public static void reset() {}
    public static void onSend() {}

}
