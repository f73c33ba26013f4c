/*
 * Reads coreOwner.core when run, not at construction, and calls update() on whichever core is held
 * then.
 */
package unnamed;

final class UpdateRunnable implements Runnable {
  public final CoreOwner coreOwner;

  public UpdateRunnable(CoreOwner coreOwner) {
    this.coreOwner = coreOwner;
  }

  @Override
  public final void run() {
    coreOwner.core.update();
  }
}
