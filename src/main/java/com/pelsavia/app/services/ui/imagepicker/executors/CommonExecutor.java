/*
 * Keeps one process-wide executor with a single daemon thread, created on the first getInstance
 * call, so tasks passed to execute run one at a time, in the order they were submitted, away from
 * the calling thread.
 */
package com.pelsavia.app.services.ui.imagepicker.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The background thread of the media picker; scans run one after the other on it.
 */
public class CommonExecutor {

    private static volatile CommonExecutor instance;

    /**
     * A daemon thread does not keep the JVM alive while a scan is still queued or running.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "media-picker");
        thread.setDaemon(true);
        return thread;
    });

    private CommonExecutor() {
    }

    public static CommonExecutor getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to other
        // threads.
        if (instance == null) {
            synchronized (CommonExecutor.class) {
                if (instance == null) {
                    instance = new CommonExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        // A null task is dropped here instead of being handed to the executor, which would throw.
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
