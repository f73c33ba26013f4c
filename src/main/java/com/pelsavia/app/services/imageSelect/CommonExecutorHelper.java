/*
 * Lazily creates one thread pool shared across the process and accepts Runnables for it;
 * getInstance builds it on the first call and execute forwards each non-null task.
 */
package com.pelsavia.app.services.imageSelect;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One shared background pool for the media-loading tasks. Its threads are daemons and end after
 * a minute without work, so an idle app keeps none.
 */
public class CommonExecutorHelper {

    private static volatile CommonExecutorHelper instance;

    private final ExecutorService executor;

    private CommonExecutorHelper() {
        final AtomicInteger count = new AtomicInteger();
        // Thread count is the core count clamped to 2 through 4: 1 core gives 2, 8 cores give 4.
        int threads = Math.max(2, Math.min(4, Runtime.getRuntime().availableProcessors()));
        // With an unbounded queue the pool never grows past its core size; extra tasks wait in the
        // queue instead of being rejected.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "media-loader-" + count.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
        });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static CommonExecutorHelper getInstance() {
        // Double-checked locking: the volatile field makes a fully built instance visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (CommonExecutorHelper.class) {
                if (instance == null) {
                    instance = new CommonExecutorHelper();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        // A null task is dropped silently.
        if (task != null) {
            executor.execute(task);
        }
    }
}
