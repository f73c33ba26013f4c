/*
 * Supplies an AnalyticsService: get takes the scope object from the held provider and passes it to
 * AnalyticsModule.INSTANCE.provideAnalyticsService, then through NullChecks.requireNonNull. The
 * static provideAnalytics works without a factory instance, and nothing is cached, so each get
 * repeats both steps.
 */
package unnamed;

public final class AnalyticsFactory implements TypedCallback<AnalyticsService> {
  public final Provider2<com.stripe.android.financialconnections.analytics.a> provider;

  public AnalyticsFactory(
      Provider2<com.stripe.android.financialconnections.analytics.a> provider) {
    this.provider = provider;
  }

  public static AnalyticsFactory create(
      Provider2<com.stripe.android.financialconnections.analytics.a> provider) {
    return new AnalyticsFactory(provider);
  }

  public static AnalyticsService provideAnalytics(com.stripe.android.financialconnections.analytics.a scope) {
    return NullChecks.requireNonNull(AnalyticsModule.INSTANCE.provideAnalyticsService(scope));
  }

  @Override
  public AnalyticsService get() {
    return provideAnalytics(provider.get());
  }
}
