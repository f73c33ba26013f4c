/*
 * Supplies EventReporter.Mode from EventReporterModeModule.INSTANCE.provideMode through
 * NullChecks.requireNonNull; create returns one shared factory, and get asks the module again on
 * each call.
 */
package unnamed;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class EventReporterModeFactory implements TypedCallback<EventReporter.Mode> {
  public static EventReporterModeFactory create() {
    return InstanceHolder.getInstance();
  }

  public static EventReporter.Mode provideMode() {
    return NullChecks.requireNonNull(EventReporterModeModule.INSTANCE.provideMode());
  }

  @Override
  public EventReporter.Mode get() {
    return provideMode();
  }

  /**
   * INSTANCE is built when this nested class is first used, and the JVM initializes a class only
   * once.
   */
  public static final class InstanceHolder {
    public static final EventReporterModeFactory INSTANCE = new EventReporterModeFactory();

    private InstanceHolder() {}

    public static EventReporterModeFactory getInstance() {
      return INSTANCE;
    }
  }
}
