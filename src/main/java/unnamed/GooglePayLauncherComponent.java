/*
 * Wires the objects a Google Pay payment-method launcher needs, in two levels. A builder collects
 * eight inputs and builds a parent component, which turns them into providers once in initialize.
 * The parent's inject hands each b instance a new subcomponent builder. The subcomponent adds
 * per-launcher args and an n value. Its createLauncher combines these with the parent's shared
 * providers and plain fields into a new e.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.n;

import com.google.android.gms.wallet.PaymentsClient;
import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContract;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class GooglePayLauncherComponent {
  private GooglePayLauncherComponent() {}

  /**
   * Each call returns a new builder whose fields all start null, so inputs never carry over
   * between components.
   */
  public static GooglePayComponent.Builder builder() {
    return new GooglePayComponentBuilder();
  }

  /**
   * Each setter passes its argument through checkNotNull and returns this for chaining; calling a
   * setter twice keeps the last value.
   */
  public static final class GooglePayComponentBuilder implements GooglePayComponent.Builder {
    public Context context;

    public CoroutineContext coroutineContext;

    public PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory;

    public com.stripe.android.networking.b stripeRepository;

    public GooglePayPaymentMethodLauncher.Config config;

    public Boolean enableLogging;

    public Function0 publishableKeyProvider;

    public Function0 accountIdProvider;

    private GooglePayComponentBuilder() {}

    @Override
    public GooglePayComponentBuilder paymentAnalyticsRequestFactory(
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory) {
      this.paymentAnalyticsRequestFactory = (PaymentAnalyticsRequestFactory) Checks.checkNotNull(paymentAnalyticsRequestFactory);
      return this;
    }

    @Override
    public GooglePayComponentBuilder context(Context context) {
      this.context = (Context) Checks.checkNotNull(context);
      return this;
    }

    @Override
    public GooglePayComponentBuilder enableLogging(boolean enableLogging) {
      // The boolean is boxed before the check, so this value is never null; the field stays null
      // only if this setter is never called.
      this.enableLogging = (Boolean) Checks.checkNotNull(enableLogging);
      return this;
    }

    @Override
    public GooglePayComponentBuilder config(GooglePayPaymentMethodLauncher.Config config) {
      this.config = (GooglePayPaymentMethodLauncher.Config) Checks.checkNotNull(config);
      return this;
    }

    @Override
    public GooglePayComponentBuilder coroutineContext(CoroutineContext coroutineContext) {
      this.coroutineContext = (CoroutineContext) Checks.checkNotNull(coroutineContext);
      return this;
    }

    @Override
    public GooglePayComponentBuilder publishableKeyProvider(
        Function0 publishableKeyProvider) {
      this.publishableKeyProvider = (Function0) Checks.checkNotNull(publishableKeyProvider);
      return this;
    }

    @Override
    public GooglePayComponentBuilder accountIdProvider(
        Function0 accountIdProvider) {
      this.accountIdProvider = (Function0) Checks.checkNotNull(accountIdProvider);
      return this;
    }

    @Override
    public GooglePayComponentBuilder stripeRepository(
        com.stripe.android.networking.b stripeRepository) {
      this.stripeRepository = (com.stripe.android.networking.b) Checks.checkNotNull(stripeRepository);
      return this;
    }

    @Override
    public GooglePayComponent build() {
      // Every field is passed to checkBuilderRequirement with its type before anything is built.
      // Each build() then makes a fresh GooglePayModule and a separate component from the current
      // field values.
      Checks.checkBuilderRequirement(context, Context.class);
      Checks.checkBuilderRequirement(coroutineContext, CoroutineContext.class);
      Checks.checkBuilderRequirement(paymentAnalyticsRequestFactory, PaymentAnalyticsRequestFactory.class);
      Checks.checkBuilderRequirement(stripeRepository, com.stripe.android.networking.b.class);
      Checks.checkBuilderRequirement(config, GooglePayPaymentMethodLauncher.Config.class);
      Checks.checkBuilderRequirement(enableLogging, Boolean.class);
      Checks.checkBuilderRequirement(publishableKeyProvider, Function0.class);
      Checks.checkBuilderRequirement(accountIdProvider, Function0.class);
      return new GooglePayLauncherComponent.GooglePayLauncherComponentImpl(new GooglePayModule(), context, coroutineContext, paymentAnalyticsRequestFactory, stripeRepository, config, enableLogging, publishableKeyProvider, accountIdProvider);
    }
  }

  public static final class GooglePayLauncherComponentImpl extends GooglePayComponent {
    /**
     * The two provider functions and the repository are also kept as plain fields, because
     * createLauncher and createApiOptions read them directly rather than through a Provider.
     */
    public final Function0 publishableKeyProvider;

    public final Function0 stripeAccountIdProvider;

    public final com.stripe.android.networking.b stripeRepository;

    /**
     * Points at this instance; it is handed to each LauncherSubcomponentBuilder so the
     * subcomponents read this component's providers.
     */
    public final GooglePayLauncherComponent.GooglePayLauncherComponentImpl self;

    /**
     * The Provider fields are assigned only in initialize. Subcomponents later read
     * jsonFactoryProvider, paymentsApiProvider and launcherFactoryProvider from here.
     */
    public Provider contextProvider;

    public Provider configProvider;

    public Provider publishableKeyFunction;

    public Provider accountIdFunction;

    public Provider isCachingEnabled;

    public Provider launcherFactoryProvider;

    public Provider lifecycleProvider;

    public Provider jsonFactoryProvider;

    public Provider paymentsApiProvider;

    public Provider requestSourceProvider;

    private GooglePayLauncherComponentImpl(GooglePayModule paymentSessionCommonModule, Context contextParam, CoroutineContext coroutineContextParam, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactoryParam, com.stripe.android.networking.b stripeRepositoryParam, GooglePayPaymentMethodLauncher.Config configParam, Boolean enableLoggingParam, Function0<String> publishableKeyProviderParam, Function0<String> stripeAccountIdProviderParam) {
      this.self = this;
      this.publishableKeyProvider = publishableKeyProviderParam;
      this.stripeAccountIdProvider = stripeAccountIdProviderParam;
      this.stripeRepository = stripeRepositoryParam;
      // The plain fields are set first; initialize then builds every Provider from the same
      // arguments.
      initialize(paymentSessionCommonModule, contextParam, coroutineContextParam, paymentAnalyticsRequestFactoryParam, stripeRepositoryParam, configParam, enableLoggingParam, publishableKeyProviderParam, stripeAccountIdProviderParam);
    }

    public final void initialize(final GooglePayModule paymentSessionCommonModule,
        final Context contextParam, final CoroutineContext coroutineContextParam,
        final PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactoryParam,
        final com.stripe.android.networking.b stripeRepositoryParam,
        final GooglePayPaymentMethodLauncher.Config configParam, final Boolean enableLoggingParam,
        final Function0 publishableKeyProviderParam,
        final Function0 stripeAccountIdProviderParam) {
      // Providers are created in dependency order: each one is assigned before a later line passes
      // it in, so reordering these lines would hand a null field to a factory.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.configProvider = InstanceFactory.create(configParam);
      // This provider is built from contextProvider and must be a GooglePayClientFactory, because
      // the next line casts it to that type.
      this.lifecycleProvider = GooglePayClientFactory.create(contextProvider);
      // Depends on the context, the config and lifecycleProvider; createLauncher later reads a
      // PaymentsClient from it.
      this.jsonFactoryProvider = DoubleCheck.provider(JsonFactoryModule.create(contextProvider, configProvider, (GooglePayClientFactory) lifecycleProvider));
      this.publishableKeyFunction = InstanceFactory.create(publishableKeyProviderParam);
      this.accountIdFunction = InstanceFactory.create(stripeAccountIdProviderParam);
      // accountIdFunction is cast to TypedCallback here, so the object from InstanceFactory.create
      // must implement it. createLauncher reads a GooglePayJsonFactory from this provider.
      this.paymentsApiProvider = DoubleCheck.provider(PaymentsApiModule.create(publishableKeyFunction, (TypedCallback) accountIdFunction, configProvider));
      // isCachingEnabled wraps the enableLogging flag given to the builder.
      this.isCachingEnabled = InstanceFactory.create(enableLoggingParam);
      this.requestSourceProvider = DoubleCheck.provider(RequestSourceModule.create(paymentSessionCommonModule, isCachingEnabled));
      // Comes last because it needs requestSourceProvider from the line above, along with the
      // context and config.
      this.launcherFactoryProvider = DoubleCheck.provider(com.stripe.android.googlepaylauncher.c.a(contextProvider, configProvider, requestSourceProvider));
    }

    @Override
    public void inject(com.stripe.android.googlepaylauncher.e.b activity) {
      injectLauncher(activity);
    }

    public final com.stripe.android.googlepaylauncher.e.b injectLauncher(com.stripe.android.googlepaylauncher.e.b instance) {
      // Passes the instance to f.a together with a new LauncherSubcomponentBuilder tied to this
      // component, then returns that same instance. A fresh builder is made on every call.
      com.stripe.android.googlepaylauncher.f.a(instance, new GooglePayLauncherComponent.LauncherSubcomponentBuilder(self));
      return instance;
    }
  }

  /**
   * Collects the per-launcher args and n value, then builds a LauncherSubcomponentImpl linked to
   * the parent component that created this builder.
   */
  public static final class LauncherSubcomponentBuilder implements LauncherSubcomponent.Builder {
    public final GooglePayLauncherComponent.GooglePayLauncherComponentImpl parentComponent;

    public GooglePayPaymentMethodLauncherContract.Args argsValue;

    public n lifecycleValue;

    private LauncherSubcomponentBuilder(
        GooglePayLauncherComponent.GooglePayLauncherComponentImpl parentComponentParam) {
      this.parentComponent = parentComponentParam;
    }

    @Override
    public GooglePayLauncherComponent.LauncherSubcomponentBuilder args(
        GooglePayPaymentMethodLauncherContract.Args args) {
      this.argsValue = (GooglePayPaymentMethodLauncherContract.Args) Checks.checkNotNull(args);
      return this;
    }

    @Override
    public GooglePayLauncherComponent.LauncherSubcomponentBuilder lifecycleOwner(n lifecycle) {
      this.lifecycleValue = (n) Checks.checkNotNull(lifecycle);
      return this;
    }

    @Override
    public LauncherSubcomponent build() {
      // Both values are passed to checkBuilderRequirement before the subcomponent is built; a new
      // subcomponent comes from each build().
      Checks.checkBuilderRequirement(argsValue, GooglePayPaymentMethodLauncherContract.Args.class);
      Checks.checkBuilderRequirement(lifecycleValue, n.class);
      return new GooglePayLauncherComponent.LauncherSubcomponentImpl(parentComponent, argsValue, lifecycleValue);
    }
  }

  /**
   * Holds the per-launcher inputs and a reference to the parent, whose providers and plain fields
   * supply the shared pieces.
   */
  public static final class LauncherSubcomponentImpl implements LauncherSubcomponent {
    public final n lifecycleOwner;

    public final GooglePayPaymentMethodLauncherContract.Args args;

    public final GooglePayLauncherComponent.LauncherSubcomponentImpl self;

    public final GooglePayLauncherComponent.GooglePayLauncherComponentImpl parentComponent;

    private LauncherSubcomponentImpl(
        GooglePayLauncherComponent.GooglePayLauncherComponentImpl parentComponentParam,
        GooglePayPaymentMethodLauncherContract.Args argsParam, n lifecycleOwnerParam) {
      this.self = this;
      this.parentComponent = parentComponentParam;
      this.args = argsParam;
      this.lifecycleOwner = lifecycleOwnerParam;
    }

    @Override
    public com.stripe.android.googlepaylauncher.e createLauncher() {
      // Builds a new e on every call. Its inputs are a PaymentsClient from jsonFactoryProvider,
      // the API options, the args, the parent's repository, a GooglePayJsonFactory from
      // paymentsApiProvider, a LauncherFactory from launcherFactoryProvider, and the lifecycle
      // owner.
      return new com.stripe.android.googlepaylauncher.e((PaymentsClient) parentComponent.jsonFactoryProvider.get(), createApiOptions(), args, parentComponent.stripeRepository, (GooglePayJsonFactory) parentComponent.paymentsApiProvider.get(), (LauncherFactory) parentComponent.launcherFactoryProvider.get(), lifecycleOwner);
    }

    public final ApiRequest.Options createApiOptions() {
      // Passes the publishable key and account id functions themselves, not strings taken from
      // them.
      return new ApiRequest.Options(parentComponent.publishableKeyProvider, parentComponent.stripeAccountIdProvider);
    }
  }
}
