/*
 * Stand-in for the Klarna In-App SDK (not served), AnalyticsManager: the SDK's analytics. Nothing
 * is sent to Klarna; each event is written to the Android log and kept in memory (the last 100),
 * where tests can read them with getLoggedEvents().
 */
package unnamed;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class AnalyticsManager {

    private static final int KEPT = 100;
    private static final Deque<AnalyticsEvent> logged = new ArrayDeque<>();

    private final AnalyticsEnvironment environment;

    public AnalyticsManager(SdkComponent component, AnalyticsEnvironment environment) {
        this.environment = environment;
    }

    public void logEvent(AnalyticsEvent.Builder builder) {
        AnalyticsEvent event = builder.build(environment);
        Log.i("KlarnaAnalytics", event.toString());
        synchronized (logged) {
            if (logged.size() == KEPT) {
                logged.removeFirst();
            }
            logged.addLast(event);
        }
    }

    public static List<AnalyticsEvent> getLoggedEvents() {
        synchronized (logged) {
            return new ArrayList<>(logged);
        }
    }
}
