/*
 * Pairs an Executor with a Handler behind an abstract type; create() wraps both in an
 * ExecutorHandlerImpl.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public abstract class ExecutorHandlerHolder {
  public static ExecutorHandlerHolder create(Executor executor, Handler handler) {
    return new ExecutorHandlerImpl(executor, handler);
  }

  public abstract Executor getExecutor();

  public abstract Handler getHandler();
}
