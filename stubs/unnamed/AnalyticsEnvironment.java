/*
 * Stand-in for the Klarna In-App SDK (not served), AnalyticsEnvironment: what the SDK's analytics
 * events are tagged with (the payment session).
 */
package unnamed;

public final class AnalyticsEnvironment {

    private final String sessionId;

    private AnalyticsEnvironment(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * sessionId may be null when the caller has no session.
     */
    public static AnalyticsEnvironment create(SdkComponent component, String sessionId) {
        return new AnalyticsEnvironment(sessionId);
    }

    public String getSessionId() {
        return sessionId;
    }
}
