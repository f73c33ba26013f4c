/*
 * Static factory that builds an AuthSession, passing the preferences, refresh-token provider,
 * metrics client and auth config straight to its constructor in that order.
 */
package unnamed;

import android.content.SharedPreferences;

import com.snap.corekit.metrics.MetricsClient;

public abstract class AuthSessionFactory implements TypedCallback {
    public static AuthSession create(final SharedPreferences localPreferences, final RefreshTokenProvider injectedRefreshTokenProvider, final MetricsClient injectedMetricsClient, final com.snap.corekit.internal.a injectedAuthConfig) {
        return new AuthSession(localPreferences, injectedRefreshTokenProvider, injectedMetricsClient, injectedAuthConfig);
    }
}
