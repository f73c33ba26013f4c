/*
 * BaseTask subtype whose only added state is the Callable given to its constructor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask<T> extends BaseTask<T> {
   public final Callable<? extends T> callable;

   public CallableTask(Callable<? extends T> callable) {
      this.callable = callable;
   }
}
