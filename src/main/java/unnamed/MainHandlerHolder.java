/*
 * Creates a single main-looper Handler lazily, using double-checked locking, and returns that same
 * Handler on every later call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 *  handler单例获取，支持多线程
 */
public final class MainHandlerHolder {
    /**
     * volatile lets the unlocked first check see a fully built Handler.
     */
    public volatile static Handler instance;

    private MainHandlerHolder() {
        // no instance
    }

    public static Handler getMainHandler() {
        if (instance != null) {
            return instance;
        }
        synchronized (MainHandlerHolder.class) {
            if (instance == null) {
                instance = LooperHandlers.create(Looper.getMainLooper());
            }
        }
        return instance;
    }

}
