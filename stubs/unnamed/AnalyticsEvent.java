/*
 * Stand-in for the Klarna In-App SDK (not served), AnalyticsEvent: one analytics event of the
 * SDK, its name, session and parameters (such as an error message).
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class AnalyticsEvent {

    private final String name;
    private final String sessionId;
    private final long timestamp;
    private final Map<String, String> params;

    private AnalyticsEvent(String name, String sessionId, Map<String, String> params) {
        this.name = name;
        this.sessionId = sessionId;
        this.timestamp = System.currentTimeMillis();
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return name + " " + params + (sessionId == null ? "" : " session=" + sessionId);
    }

    public static final class Builder {

        private final String name;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder(String name) {
            this.name = name;
        }

        public Builder param(String key, String value) {
            params.put(key, value);
            return this;
        }

        AnalyticsEvent build(AnalyticsEnvironment environment) {
            return new AnalyticsEvent(name, environment == null ? null : environment.getSessionId(), params);
        }
    }
}
