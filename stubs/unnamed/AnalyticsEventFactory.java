/*
 * Stand-in for the Klarna In-App SDK (not served), its analytics event factory: starts the
 * event of a name, or an error event with its message.
 */
package unnamed;

public final class AnalyticsEventFactory {

    private AnalyticsEventFactory() {
    }

    public static AnalyticsEvent.Builder create(SdkComponent component, String name) {
        return new AnalyticsEvent.Builder(name);
    }

    public static AnalyticsEvent.Builder create(SdkComponent component, String name, String errorMessage) {
        return new AnalyticsEvent.Builder(name).param("errorMessage", errorMessage);
    }
}
