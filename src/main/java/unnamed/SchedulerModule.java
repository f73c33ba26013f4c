/*
 * Supplies a HandlerScheduler bound to the given Handler through a static factory.
 */
package unnamed;

import android.os.Handler;

public abstract class SchedulerModule implements TypedCallback {
  public static HandlerScheduler create(Handler handler) {
    return new HandlerScheduler(handler);
  }
}
