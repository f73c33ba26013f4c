/*
 * Wires the payment sheet's object graph by hand. builder() collects an Application and a
 * publishable key, and build() creates a PaymentSheetComponentImpl whose initialize assigns every
 * shared provider. Two subcomponents, one per payment sheet view model and one per form view
 * model, read those providers through their component field. Their builders reach view-model
 * factories through providers passed in by inject and injectForm, so a factory gets a new builder,
 * sets the required inputs and calls build. The order of assignments in initialize matters because
 * each factory is handed providers that were already set.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.n;

import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.forms.FormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

/**
 * Not instantiable; builder() is the way in, and its build() returns the root component.
 */
public final class PaymentSheetComponent {

    private PaymentSheetComponent() {
    }

    /**
     * Returns a new builder on each call; both application and publishableKey have to be set
     * before build, whose requirement checks look at each of them.
     */
    public static PaymentSheetLauncherComponent.Builder builder() {
        return new PaymentSheetComponentBuilder();
    }

    /**
     * Root component: owns the application and every shared provider, which both subcomponents
     * read through their component field.
     */
    public static final class PaymentSheetComponentImpl extends PaymentSheetLauncherComponent {
        public Provider2 linkPaymentLauncherProvider;
        public Provider2 linkAccountStatusProvider;
        public Provider2 paymentSheetLoaderProvider;
        public Provider2 paymentSheetViewModelComponentBuilderProvider;
        public Provider2 formViewModelComponentBuilderProvider;
        public Provider2 eventReporterModeProvider;
        public Provider2 loggingEnabledProvider;
        public Provider2 loggerProvider;
        public Provider2 workContextProvider;
        public Provider2 analyticsExecutorProvider;
        public Provider2 applicationProvider;
        public Provider2 paymentConfigurationProvider;
        public Provider2 publishableKeyProvider;
        public Provider2 productUsageProvider;
        public Provider2 analyticsRequestFactoryProvider;
        public Provider2 eventReporterProvider;
        public Provider2 appNameProvider;
        public Provider2 prefsRepositoryProvider;
        public Provider2 googlePayRepositoryProvider;
        public Provider2 stripeRepositoryProvider;
        public Provider2 stripeIntentRepositoryProvider;
        public Provider2 customerRepositoryProvider;
        public Provider2 resourceLoaderProvider;
        public Provider2 resourceRepositoryProvider;
        public Provider2 stripeAccountIdProvider;
        public Provider2 uiContextProvider;
        public Provider2 addressRepositoryProvider;
        /**
         * Field initializers run before the constructor body calls initialize, so this is already
         * set when the builder providers capture it.
         */
        public final PaymentSheetComponentImpl selfReference = this;
        /**
         * Read directly by the create helpers; applicationProvider wraps the same instance for the
         * factory-built providers.
         */
        public final Application application;

        /**
         * Returns the same factory it was given; the only dependency passed along with it is the
         * form builder provider.
         */
        private FormViewModel.a injectFormViewModelFactory(FormViewModel.a factory) {
            com.stripe.android.paymentsheet.forms.a.a(factory, this.formViewModelComponentBuilderProvider);
            return factory;
        }

        /**
         * Each call builds a new repository around its own newly created Stripe repository; the
         * payment configuration goes in as the provider itself, not its value.
         */
        public final StripeIntentRepository.Api createStripeIntentRepository() {
            return new StripeIntentRepository.Api(createStripeRepository(), this.paymentConfigurationProvider, (CoroutineContext) this.workContextProvider.get());
        }

        /**
         * New executor per call, sharing the logger and work context held by the graph.
         */
        public final AnalyticsExecutor createAnalyticsExecutor() {
            return new AnalyticsExecutor((PaymentLogger) this.loggerProvider.get(), (CoroutineContext) this.workContextProvider.get());
        }

        /**
         * Publishable key and account id are passed as Function0 values built from
         * paymentConfigurationProvider, not as plain strings.
         */
        public final StripeRequestHelper createRequestHelper() {
            return new StripeRequestHelper(this.application, createStripeRepository(), providePublishableKey(), provideStripeAccountId());
        }

        /**
         * Assigns providers in dependency order; a field that has not been assigned yet is still
         * null, so moving a line above the providers it uses would pass null into that factory.
         * Example chain: stripeRepositoryProvider needs analyticsRequestFactoryProvider, which
         * needs publishableKeyProvider, which needs paymentConfigurationProvider, which needs
         * applicationProvider.
         */
        public final void initialize(GooglePayModule googlePayModule, CoroutineContextModule coroutineContextModule, LoggingModule loggingModule, Application application, String publishableKey) {
            // Each get returns a new builder bound to this component, so every sheet view model
            // gets its own subcomponent.
            this.paymentSheetViewModelComponentBuilderProvider = new Provider2<PaymentSheetViewModelComponent.Builder>() {
                @Override
                public PaymentSheetViewModelComponent.Builder get() {
                    return new PaymentSheetViewModelSubcomponentBuilder(PaymentSheetComponentImpl.this.selfReference);
                }
            };
            // Same pattern for forms: one new FormSubcomponentBuilder per get.
            this.formViewModelComponentBuilderProvider = new Provider2<FormViewModelComponent.Builder>() {
                @Override
                public FormViewModelComponent.Builder get() {
                    return new FormSubcomponentBuilder(PaymentSheetComponentImpl.this.selfReference);
                }
            };
            this.eventReporterModeProvider = DoubleCheck.provider(EventReporterModeFactory.create());
            this.loggingEnabledProvider = DoubleCheck.provider(LoggingEnabledFactory.create());
            this.loggerProvider = DoubleCheck.provider(LoggerFactory.create(loggingModule, this.loggingEnabledProvider));
            this.workContextProvider = DoubleCheck.provider(WorkContextFactory.create(coroutineContextModule));
            this.analyticsExecutorProvider = AnalyticsExecutorFactory.create(this.loggerProvider, this.workContextProvider);
            this.applicationProvider = InstanceFactory.create(application);
            this.paymentConfigurationProvider = PaymentConfigurationFactory.create(this.applicationProvider);
            // The publishable key is derived from the payment configuration provider, as is the
            // account id further down.
            this.publishableKeyProvider = PublishableKeyFactory.create(this.paymentConfigurationProvider);
            this.productUsageProvider = DoubleCheck.provider(ProductUsageFactory.create());
            this.analyticsRequestFactoryProvider = AnalyticsRequestFactoryFactory.create(this.applicationProvider, this.publishableKeyProvider, this.productUsageProvider);
            // The request factory provider is cast to AnalyticsRequestFactoryFactory, so it must
            // remain the object returned by AnalyticsRequestFactoryFactory.create just above;
            // wrapping it in DoubleCheck would break the cast.
            this.eventReporterProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.analytics.b.a(this.eventReporterModeProvider, this.analyticsExecutorProvider, (AnalyticsRequestFactoryFactory) this.analyticsRequestFactoryProvider, DurationProviderFactory.create(), this.workContextProvider));
            this.appNameProvider = DoubleCheck.provider(AppNameFactory.create(this.applicationProvider));
            this.prefsRepositoryProvider = DoubleCheck.provider(PrefsRepositoryFactory.create(this.applicationProvider, this.workContextProvider));
            this.googlePayRepositoryProvider = DoubleCheck.provider(GooglePayRepositoryFactory.create(googlePayModule, this.applicationProvider, this.loggerProvider));
            this.stripeRepositoryProvider = StripeRepositoryFactory.create(this.applicationProvider, this.publishableKeyProvider, this.workContextProvider, this.productUsageProvider, this.analyticsRequestFactoryProvider, this.analyticsExecutorProvider, this.loggerProvider);
            this.stripeIntentRepositoryProvider = StripeIntentRepositoryFactory.create(this.stripeRepositoryProvider, this.paymentConfigurationProvider, this.workContextProvider);
            this.customerRepositoryProvider = DoubleCheck.provider(CustomerRepositoryFactory.create(this.stripeRepositoryProvider, this.paymentConfigurationProvider, this.loggerProvider, this.workContextProvider, this.productUsageProvider));
            this.resourceLoaderProvider = DoubleCheck.provider(ResourceLoaderFactory.create(this.applicationProvider));
            this.resourceRepositoryProvider = DoubleCheck.provider(ResourceRepositoryFactory.create(this.resourceLoaderProvider));
            this.stripeAccountIdProvider = StripeAccountIdFactory.create(this.paymentConfigurationProvider);
            this.uiContextProvider = DoubleCheck.provider(UiContextFactory.create(coroutineContextModule));
            this.addressRepositoryProvider = DoubleCheck.provider(AddressRepositoryFactory.create(this.resourceLoaderProvider, this.workContextProvider));
            // Placed after the address and Stripe repository providers because the link launcher
            // takes both, along with the analytics and context providers.
            this.linkPaymentLauncherProvider = DoubleCheck.provider(LinkPaymentLauncherFactory.create(this.applicationProvider, this.productUsageProvider, this.publishableKeyProvider, this.stripeAccountIdProvider, this.loggingEnabledProvider, this.workContextProvider, this.uiContextProvider, this.analyticsRequestFactoryProvider, this.analyticsExecutorProvider, this.stripeRepositoryProvider, this.addressRepositoryProvider));
            this.linkAccountStatusProvider = LinkAccountStatusFactory.create(this.linkPaymentLauncherProvider);
            // Assigned last because the loader takes the link account status, event reporter and
            // repository providers set above; the intent validator factory is created inline and
            // not kept in a field.
            this.paymentSheetLoaderProvider = DoubleCheck.provider(PaymentSheetLoaderFactory.create(this.appNameProvider, this.prefsRepositoryProvider, this.googlePayRepositoryProvider, this.stripeIntentRepositoryProvider, StripeIntentValidatorFactory.create(), this.customerRepositoryProvider, this.resourceRepositoryProvider, this.loggerProvider, this.eventReporterProvider, this.workContextProvider, this.linkAccountStatusProvider));
        }

        /**
         * Gives the sheet view model factory the builder provider for its subcomponent and returns
         * the same factory.
         */
        public final PaymentSheetViewModel.c injectPaymentSheetViewModelFactory(PaymentSheetViewModel.c factory) {
            com.stripe.android.paymentsheet.i.a(factory, this.paymentSheetViewModelComponentBuilderProvider);
            return factory;
        }

        /**
         * The create helpers call this instead of reading publishableKeyProvider.
         */
        public final Function0 providePublishableKey() {
            return PublishableKeyFactory.provide(this.paymentConfigurationProvider);
        }

        public final Function0 provideStripeAccountId() {
            return StripeAccountIdFactory.provide(this.paymentConfigurationProvider);
        }

        /**
         * New request factory per call; product usage comes from the shared productUsageProvider.
         */
        public final PaymentAnalyticsRequestFactory createAnalyticsRequestFactory() {
            return new PaymentAnalyticsRequestFactory(this.application, providePublishableKey(), (Set) this.productUsageProvider.get());
        }

        /**
         * Builds a whole new repository on each call, including a new request factory and
         * analytics executor; createStripeIntentRepository and createRequestHelper each call it,
         * so they never share one repository instance.
         */
        public final com.stripe.android.networking.a createStripeRepository() {
            return new com.stripe.android.networking.a(this.application, providePublishableKey(), (CoroutineContext) this.workContextProvider.get(), (Set) this.productUsageProvider.get(), createAnalyticsRequestFactory(), createAnalyticsExecutor(), (PaymentLogger) this.loggerProvider.get());
        }

        @Override
        public void inject(PaymentSheetViewModel.c factory) {
            injectPaymentSheetViewModelFactory(factory);
        }

        @Override
        public void injectForm(FormViewModel.a factory) {
            injectFormViewModelFactory(factory);
        }

        /**
         * Stores application before initialize runs; initialize itself reads its parameter, while
         * the create helpers called later by subcomponents read the field.
         */
        private PaymentSheetComponentImpl(GooglePayModule googlePayModule, CoroutineContextModule coroutineContextModule, LoggingModule loggingModule, Application application, String publishableKey) {
            this.application = application;
            initialize(googlePayModule, coroutineContextModule, loggingModule, application, publishableKey);
        }
    }

    /**
     * Per-form scope: holds one form's arguments and enabled flag and reads the shared
     * repositories from the root component.
     */
    public static final class FormSubcomponent implements FormViewModelComponent {
        public final FormSubcomponent selfReference = this;
        public final PaymentSheetComponentImpl component;
        public final FormArguments arguments;
        public final FlowSource enabledFlag;

        @Override
        public FormViewModel getViewModel() {
            return new FormViewModel(this.component.application, this.arguments, (ResourceRepository) this.component.resourceRepositoryProvider.get(), (AddressRepository) this.component.addressRepositoryProvider.get(), this.enabledFlag);
        }

        private FormSubcomponent(PaymentSheetComponentImpl component, FormArguments formArguments, FlowSource<Boolean> enabledFlag) {
            this.component = component;
            this.arguments = formArguments;
            this.enabledFlag = enabledFlag;
        }
    }

    /**
     * Per-sheet scope binding a view model module and lifecycle owner; the launcher providers are
     * built once in initialize and read in getViewModel.
     */
    public static final class PaymentSheetViewModelSubcomponent implements PaymentSheetViewModelComponent {
        /**
         * Set in initialize and wrapped by paymentLauncherFactory; the Google Pay pair below
         * follows the same pattern.
         */
        public com.stripe.android.payments.paymentlauncher.f paymentLauncher;
        public Provider2 paymentLauncherFactory;
        public com.stripe.android.googlepaylauncher.g googlePayLauncher;
        public Provider2 googlePayLauncherFactory;
        public final PaymentSheetViewModelSubcomponent selfReference = this;
        public final PaymentSheetComponentImpl component;
        public final PaymentSheetViewModelModule viewModelModule;
        public final n lifecycleOwner;

        @Override
        public PaymentSheetViewModel getViewModel() {
            return new PaymentSheetViewModel(this.component.application, ViewModelArgsFactory.provide(this.viewModelModule), (EventReporter) this.component.eventReporterProvider.get(), DoubleCheck.lazy(this.component.paymentConfigurationProvider), this.component.createStripeIntentRepository(),
                    new ViewModelOptions(), (com.stripe.android.paymentsheet.state.b) this.component.paymentSheetLoaderProvider.get(), (CustomerRepository) this.component.customerRepositoryProvider.get(), createStateHolder(),
                    (ResourceRepository) this.component.resourceRepositoryProvider.get(), (com.stripe.android.payments.paymentlauncher.d) this.paymentLauncherFactory.get(), (GooglePayLauncherAssistedFactory) this.googlePayLauncherFactory.get(),
                    (PaymentLogger) this.component.loggerProvider.get(), (CoroutineContext) this.component.workContextProvider.get(), this.lifecycleOwner, createLinkHandler(), this.component.createRequestHelper());
        }

        /**
         * Reads only the root component's providers, which is why the constructor assigns
         * component before calling this.
         */
        public final void initialize(PaymentSheetViewModelModule viewModelModule, n lifecycleOwner) {
            this.paymentLauncher = com.stripe.android.payments.paymentlauncher.f.a(this.component.applicationProvider, this.component.loggingEnabledProvider, this.component.workContextProvider, this.component.uiContextProvider, this.component.stripeRepositoryProvider, this.component.analyticsRequestFactoryProvider, this.component.productUsageProvider);
            this.paymentLauncherFactory = com.stripe.android.payments.paymentlauncher.e.b(this.paymentLauncher);
            this.googlePayLauncher = com.stripe.android.googlepaylauncher.g.a(this.component.applicationProvider, this.component.googlePayRepositoryProvider, this.component.productUsageProvider, this.component.publishableKeyProvider, this.component.stripeAccountIdProvider, this.component.loggingEnabledProvider,
                    this.component.workContextProvider, this.component.analyticsRequestFactoryProvider, this.component.analyticsExecutorProvider, this.component.stripeRepositoryProvider);
            this.googlePayLauncherFactory = GooglePayLauncherAssistedFactoryProvider.create(this.googlePayLauncher);
        }

        /**
         * New link handler per call, tied to this subcomponent's lifecycle owner and the root's
         * shared link launcher provider.
         */
        public final com.stripe.android.paymentsheet.a createLinkHandler() {
            return new com.stripe.android.paymentsheet.a((LinkPaymentLauncher) this.component.linkPaymentLauncherProvider.get(), this.lifecycleOwner);
        }

        /**
         * The state holder is derived from this subcomponent's module, the root application and
         * the shared work context.
         */
        public final ViewModelStateHolder createStateHolder() {
            return ViewModelStateHolderFactory.provide(this.viewModelModule, this.component.application, (CoroutineContext) this.component.workContextProvider.get());
        }

        /**
         * component is assigned first because initialize dereferences it immediately.
         */
        private PaymentSheetViewModelSubcomponent(PaymentSheetComponentImpl component, PaymentSheetViewModelModule viewModelModule, n lifecycleOwner) {
            this.component = component;
            this.viewModelModule = viewModelModule;
            this.lifecycleOwner = lifecycleOwner;
            initialize(viewModelModule, lifecycleOwner);
        }
    }

    /**
     * Collects the two inputs a form needs; setters pass each value through
     * Preconditions.checkNotNull and return this for chaining.
     */
    public static final class FormSubcomponentBuilder implements FormViewModelComponent.Builder {
        public FormArguments arguments;
        public FlowSource enabledFlag;
        public final PaymentSheetComponentImpl component;

        @Override
        public FormViewModelComponent build() {
            // Both fields are checked before construction, so a builder with a setter never called
            // is caught here and not later in getViewModel.
            Preconditions.checkBuilderRequirement(this.arguments, FormArguments.class);
            Preconditions.checkBuilderRequirement(this.enabledFlag, FlowSource.class);
            return new FormSubcomponent(this.component, this.arguments, this.enabledFlag);
        }

        @Override
        public FormSubcomponentBuilder formArguments(FormArguments formArguments) {
            this.arguments = (FormArguments) Preconditions.checkNotNull(formArguments);
            return this;
        }

        @Override
        public FormSubcomponentBuilder enabledFlag(FlowSource enabledFlag) {
            this.enabledFlag = (FlowSource) Preconditions.checkNotNull(enabledFlag);
            return this;
        }

        private FormSubcomponentBuilder(PaymentSheetComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Collects the module and lifecycle owner each sheet subcomponent needs, with the same null
     * checks and chaining as the form builder.
     */
    public static final class PaymentSheetViewModelSubcomponentBuilder implements PaymentSheetViewModelComponent.Builder {
        public PaymentSheetViewModelModule viewModelModule;
        public n lifecycleOwner;
        public final PaymentSheetComponentImpl component;

        @Override
        public PaymentSheetViewModelComponent build() {
            // Both inputs are checked before the subcomponent is constructed, because its
            // initialize and getViewModel rely on them.
            Preconditions.checkBuilderRequirement(this.viewModelModule, PaymentSheetViewModelModule.class);
            Preconditions.checkBuilderRequirement(this.lifecycleOwner, n.class);
            return new PaymentSheetViewModelSubcomponent(this.component, this.viewModelModule, this.lifecycleOwner);
        }

        @Override
        public PaymentSheetViewModelSubcomponentBuilder viewModelModule(PaymentSheetViewModelModule viewModelModule) {
            this.viewModelModule = (PaymentSheetViewModelModule) Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        @Override
        public PaymentSheetViewModelSubcomponentBuilder lifecycleOwner(n lifecycleOwner) {
            this.lifecycleOwner = (n) Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }

        private PaymentSheetViewModelSubcomponentBuilder(PaymentSheetComponentImpl component) {
            this.component = component;
        }
    }

    /**
     * Top-level builder returned by builder(); both setters must be called before build.
     */
    public static final class PaymentSheetComponentBuilder implements PaymentSheetLauncherComponent.Builder {
        public Application application;
        public String publishableKey;

        @Override
        public PaymentSheetComponentBuilder application(Application application) {
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public PaymentSheetLauncherComponent build() {
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.publishableKey, String.class);
            // Each build creates new GooglePayModule, CoroutineContextModule and LoggingModule
            // instances and a new component, so two builds give two separate graphs with separate
            // providers.
            return new PaymentSheetComponentImpl(new GooglePayModule(), new CoroutineContextModule(), new LoggingModule(), this.application, this.publishableKey);
        }

        @Override
        public PaymentSheetComponentBuilder publishableKey(String publishableKey) {
            this.publishableKey = (String) Preconditions.checkNotNull(publishableKey);
            return this;
        }

        /**
         * Private; builder() is where instances are created.
         */
        private PaymentSheetComponentBuilder() {
        }
    }
}
