/*
 * Supplies a ContextService: get takes a Context from the held provider and hands it to
 * ContextServiceModule.INSTANCE.provideService, whose result passes through
 * NullChecks.requireNonNull. Nothing is cached, so every get repeats the provider call and the
 * module call.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements TypedCallback<ContextService> {
  public final Provider2<Context> contextProvider;

  public ContextServiceFactory(Provider2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(Provider2<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static ContextService provideService(Context context) {
    return NullChecks.requireNonNull(ContextServiceModule.INSTANCE.provideService(context));
  }

  @Override
  public ContextService get() {
    return provideService(contextProvider.get());
  }
}
