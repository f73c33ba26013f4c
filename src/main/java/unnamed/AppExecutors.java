package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Static accessors for shared {@link Executor} instances.
 */
public final class AppExecutors {
  /**
   * Only static accessors; the class is never instantiated.
   */
  private AppExecutors() {}

  public static Executor getIoExecutor() {
    return IoExecutors.get();
  }

  public static Executor getDiskExecutor() {
    return DiskExecutors.get();
  }

  public static Executor getNetworkExecutor() {
    return NetworkExecutors.get();
  }

  public static Executor getMainExecutor() {
    return MainThreadExecutors.get();
  }

  public static ScheduledExecutorService getScheduledExecutor() {
    return ScheduledExecutors.get();
  }

  /**
   * Returns a {@link ScheduledExecutorService} backed by the given handler.
   */
  public static ScheduledExecutorService createScheduledExecutor(Handler handler) {
    // Builds a new executor on every call, even when given the same handler.
    return new HandlerScheduledExecutor(handler);
  }

  /**
   * Wraps an {@link Executor}.
   *
   * @param executor The {@link Executor} to wrap.
   */
  public static Executor wrapExecutor(Executor executor) {
    // Each call returns a new wrapper around the given executor.
    return new ExecutorWrapper(executor);
  }
}
