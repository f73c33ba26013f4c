/*
 * Builds a dependency graph for a payment sheet. PaymentSheetComponentBuilder takes a context and
 * a config and creates one PaymentSheetComponentImpl, whose initialize assigns every provider
 * field from factories and from providers assigned before it. The component hands out two kinds of
 * subcomponent builders through providers. Each subcomponent keeps a reference to the component
 * and, when asked for its view model or factory, reads its dependencies from the component's
 * provider fields at that moment. injectPaymentOptions and injectFormViewModel pass those builder
 * providers into objects created elsewhere. Every builder follows one pattern: setters store
 * values after Preconditions.checkNotNull, and build checks each required value before
 * constructing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.n;

import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.paymentsheet.PaymentOptionContract;
import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.paymentsheet.forms.FormViewModel;
import com.stripe.android.paymentsheet.paymentdatacollection.FormArguments;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class PaymentSheetComponent2 {

    /**
     * Not instantiable, so callers start from builder().
     */
    private PaymentSheetComponent2() {
    }

    /**
     * Each call returns a new builder, and each build makes a new component, so separate calls
     * yield separate component objects.
     */
    public static PaymentSheetComponent.Builder builder() {
        return new PaymentSheetComponentBuilder();
    }

    /**
     * Collects form arguments and an enabled flag for one form subcomponent, and instances come
     * only from the component's formBuilderProvider.
     */
    public static final class FormSubcomponentBuilder implements FormSubcomponent.Builder {

        public ValueStream enabledFlag;

        public FormArguments arguments;

        /**
         * Parent component whose providers the built subcomponent reads later.
         */
        public final PaymentSheetComponent2.PaymentSheetComponentImpl component;

        private FormSubcomponentBuilder(PaymentSheetComponent2.PaymentSheetComponentImpl component) {
            this.component = component;
        }


        @Override
        public FormSubcomponentBuilder setArguments(FormArguments arguments) {
            // Stored after Preconditions.checkNotNull, and the setter returns this so calls can be
            // chained.
            this.arguments = (FormArguments) Preconditions.checkNotNull(arguments);
            return this;
        }

        @Override
        public FormSubcomponentBuilder setEnabledFlag(ValueStream enabledFlag) {
            this.enabledFlag = (ValueStream) Preconditions.checkNotNull(enabledFlag);
            return this;
        }

        @Override
        public FormSubcomponent build() {
            // Both fields go through Preconditions.checkBuilderRequirement with their types before
            // construction, the same check every builder here runs.
            Preconditions.checkBuilderRequirement(this.arguments, FormArguments.class);
            Preconditions.checkBuilderRequirement(this.enabledFlag, ValueStream.class);
            // Passes the component and both stored values, and the subcomponent reads the
            // component's providers only when getViewModel is called.
            return new PaymentSheetComponent2.FormSubcomponentImpl(component, arguments, enabledFlag);
        }
    }

    /**
     * Collects the application, a lifecycle owner of type n and the payment option args, and is
     * created only by paymentOptionsBuilderProvider, bound to that component.
     */
    public static final class PaymentOptionsSubcomponentBuilder implements PaymentOptionsSubcomponent.Builder {

        public Application application;

        public n lifecycleOwner;

        public PaymentOptionContract.Args args;

        public final PaymentSheetComponent2.PaymentSheetComponentImpl component;

        private PaymentOptionsSubcomponentBuilder(PaymentSheetComponent2.PaymentSheetComponentImpl component) {
            this.component = component;
        }


        @Override
        public PaymentOptionsSubcomponentBuilder setApplication(Application application) {
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public PaymentOptionsSubcomponentBuilder setLifecycleOwner(n lifecycleOwner) {
            this.lifecycleOwner = (n) Preconditions.checkNotNull(lifecycleOwner);
            return this;
        }

        @Override
        public PaymentOptionsSubcomponentBuilder setArgs(PaymentOptionContract.Args args) {
            this.args = (PaymentOptionContract.Args) Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public PaymentOptionsSubcomponent build() {
            // All three required values are checked, in the order they are declared, before the
            // subcomponent is built.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.lifecycleOwner, n.class);
            Preconditions.checkBuilderRequirement(this.args, PaymentOptionContract.Args.class);
            return new PaymentSheetComponent2.PaymentOptionsSubcomponentImpl(component, application, lifecycleOwner, args);
        }
    }

    /**
     * Top-level builder returned by builder(), and it needs both a Context and a ComponentConfig
     * before build.
     */
    public static final class PaymentSheetComponentBuilder implements PaymentSheetComponent.Builder {

        public Context context;

        public ComponentConfig config;

        private PaymentSheetComponentBuilder() {
        }


        @Override
        public PaymentSheetComponentBuilder setContext(Context context) {
            this.context = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public PaymentSheetComponentBuilder setConfig(ComponentConfig config) {
            this.config = (ComponentConfig) Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public PaymentSheetComponent build() {
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.config, ComponentConfig.class);
            // Each build creates fresh FormModule, CoroutineContextModule and AnalyticsModule
            // instances and a new component, so two builds never share module instances.
            return new PaymentSheetComponent2.PaymentSheetComponentImpl(new FormModule(), new CoroutineContextModule(), new AnalyticsModule(), context, config);
        }
    }

    /**
     * Form subcomponent bound to one FormArguments and one enabled stream, and it keeps no view
     * model of its own.
     */
    public static final class FormSubcomponentImpl implements FormSubcomponent {

        public final ValueStream enabled;

        public final PaymentSheetComponent2.PaymentSheetComponentImpl component;

        public final PaymentSheetComponent2.FormSubcomponentImpl self = this;

        public final FormArguments formArguments;

        private FormSubcomponentImpl(PaymentSheetComponent2.PaymentSheetComponentImpl component, FormArguments formArguments, ValueStream<Boolean> enabled) {
            this.component = component;
            this.formArguments = formArguments;
            this.enabled = enabled;
        }


        @Override
        public FormViewModel getViewModel() {
            // Each call constructs a new FormViewModel from the component's application context,
            // this subcomponent's arguments and enabled stream, and values fetched from
            // formDepsProvider and formConfigProvider at call time.
            return new FormViewModel(component.applicationContext, formArguments, (FormDependencies) component.formDepsProvider.get(), (FormConfig) component.formConfigProvider.get(), enabled);
        }
    }

    /**
     * Payment options subcomponent bound to one application, one lifecycle owner and one set of
     * args.
     */
    public static final class PaymentOptionsSubcomponentImpl implements PaymentOptionsSubcomponent {

        public final Application application;

        public final PaymentSheetComponent2.PaymentSheetComponentImpl component;

        public final n lifecycleOwner;

        public final PaymentOptionContract.Args args;

        public final PaymentSheetComponent2.PaymentOptionsSubcomponentImpl self = this;

        private PaymentOptionsSubcomponentImpl(PaymentSheetComponent2.PaymentSheetComponentImpl component, Application application, n lifecycleOwner, PaymentOptionContract.Args args) {
            this.component = component;
            this.args = args;
            this.application = application;
            this.lifecycleOwner = lifecycleOwner;
        }

        /**
         * Creates a new instance of class a from the launcher supplied by linkPaymentProvider and
         * this subcomponent's lifecycle owner, and create calls it once per call.
         */
        public final com.stripe.android.paymentsheet.a createLinkHandler() {
            return new com.stripe.android.paymentsheet.a((LinkPaymentLauncher) component.linkPaymentProvider.get(), lifecycleOwner);
        }

        @Override
        public com.stripe.android.paymentsheet.d create() {
            // Each call builds a new d from the args, six values fetched from the component's
            // providers at call time, the application, the lifecycle owner and a fresh link
            // handler, so no d is reused.
            return new com.stripe.android.paymentsheet.d(args, (Function1) component.formArgumentsProvider.get(), (EventReporter) component.eventReporterProvider.get(), (PaymentOptionsConfig) component.paymentOptionsConfigProvider.get(), (CoroutineContext) component.formHelperProvider.get(), application, (LocaleInfo) component.localeProvider.get(), (FormDependencies) component.formDepsProvider.get(), lifecycleOwner, createLinkHandler());
        }
    }

    /**
     * Root of the graph, holding one provider per dependency plus the application context, all
     * assigned once by initialize during construction.
     */
    public static final class PaymentSheetComponentImpl implements PaymentSheetComponent {

        /**
         * Field initializers run before the constructor body, so componentSelf is set by the time
         * initialize creates the anonymous builder providers that read it.
         */
        public final PaymentSheetComponent2.PaymentSheetComponentImpl componentSelf = this;

        /**
         * Gives a new PaymentOptionsSubcomponentBuilder on every get and is handed to targets by
         * injectEventReporter.
         */
        public Provider paymentOptionsBuilderProvider;

        /**
         * Gives a new FormSubcomponentBuilder on every get and is handed to targets by
         * injectFormViewModelImpl.
         */
        public Provider formBuilderProvider;

        public Provider paymentSheetConfigProvider;

        public Provider linkLauncherProvider;

        public Provider contextProvider;

        public Provider applicationProvider;

        public Provider stripeRepositoryProvider;

        public Provider functionProvider;

        public Provider coroutineContextProvider;

        public Provider localeProvider;

        public Provider formHelperProvider;

        public Provider eventTrackerProvider;

        public Provider lifecycleProvider;

        public Provider lifecycleStateProvider;

        public Provider settingsProvider;

        public Provider sensorProvider;

        public Provider eventReporterProvider;

        public Provider paymentDataProvider;

        public Provider paymentLoaderProvider;

        public Provider formProvider;

        public Provider uiStateProvider;

        public Provider formConfigProvider;

        public Provider linkPaymentProvider;

        public Provider analyticsProvider;

        public Provider formArgumentsProvider;

        public Provider optionsStateProvider;

        public Provider paymentOptionsConfigProvider;

        public Provider formDepsProvider;

        public Provider linkHandlerProvider;

        public Provider formRepositoryProvider;

        public Provider formFactoryProvider;

        public Provider formDepsHolderProvider;

        /**
         * Context given to the builder, which FormSubcomponentImpl.getViewModel reads directly
         * instead of going through contextProvider.
         */
        public final Context applicationContext;

        private PaymentSheetComponentImpl(FormModule formModule, CoroutineContextModule otherModule, AnalyticsModule analyticModule, Context applicationContext, ComponentConfig paymentSheetConfig) {
            this.applicationContext = applicationContext;
            initialize(formModule, otherModule, analyticModule, applicationContext, paymentSheetConfig);
        }

        // Wires up the component's provider graph.
        public final void initialize(final FormModule formModule, final CoroutineContextModule otherModule, final AnalyticsModule analyticModule, final Context applicationContext, final ComponentConfig paymentSheetConfig) {
            // The two builder providers are anonymous classes that construct a new subcomponent
            // builder bound to componentSelf on every get, rather than reusing one.
            this.paymentOptionsBuilderProvider = new Provider<PaymentOptionsSubcomponent.Builder>() {
                @Override
                public PaymentOptionsSubcomponent.Builder get() {
                    return new PaymentOptionsSubcomponentBuilder(componentSelf);
                }
            };
            this.formBuilderProvider = new Provider<FormSubcomponent.Builder>() {
                @Override
                public FormSubcomponent.Builder get() {
                    return new FormSubcomponentBuilder(componentSelf);
                }
            };
            // Each factory call receives the current values of the fields passed to it, so every
            // provider must be assigned before any line that passes it on. For example, moving
            // eventTrackerProvider above localeProvider or formHelperProvider would hand its
            // factory null references.
            this.paymentSheetConfigProvider = Instances.of(paymentSheetConfig);
            this.linkLauncherProvider = ScopedProviders.scoped(LinkLauncherFactory.create(paymentSheetConfigProvider));
            // The raw context is wrapped by Instances.of and then fed to the application,
            // repository, lifecycle and other factories below.
            this.contextProvider = Instances.of(applicationContext);
            this.applicationProvider = ScopedProviders.scoped(ApplicationFactory.create(contextProvider));
            this.stripeRepositoryProvider = ScopedProviders.scoped(StripeRepositoryFactory.create(contextProvider));
            this.functionProvider = ScopedProviders.scoped(FunctionFactory.create());
            this.coroutineContextProvider = ScopedProviders.scoped(CoroutineContextFactory.create());
            this.localeProvider = ScopedProviders.scoped(LocaleFactory.create(analyticModule, coroutineContextProvider));
            this.formHelperProvider = ScopedProviders.scoped(FormHelperFactory.create(otherModule));
            // Not wrapped in ScopedProviders.scoped, unlike its two inputs. lifecycleProvider,
            // lifecycleStateProvider, sensorProvider, paymentLoaderProvider, uiStateProvider,
            // optionsStateProvider, linkHandlerProvider and formDepsHolderProvider are likewise
            // left unwrapped.
            this.eventTrackerProvider = EventTrackerFactory.create(localeProvider, formHelperProvider);
            this.lifecycleProvider = LifecycleFactory.create(contextProvider);
            this.lifecycleStateProvider = LifecycleStateFactory.create(lifecycleProvider);
            this.settingsProvider = ScopedProviders.scoped(SettingsFactory.create());
            this.sensorProvider = SensorFactory.create(contextProvider, lifecycleStateProvider, settingsProvider);
            // Besides the function, tracker, sensor and formHelper providers, it takes a new
            // EventClockFactory.create result made inline instead of one kept in a field.
            this.eventReporterProvider = ScopedProviders.scoped(com.stripe.android.paymentsheet.analytics.b.a(functionProvider, eventTrackerProvider, sensorProvider, EventClockFactory.create(), formHelperProvider));
            this.paymentDataProvider = ScopedProviders.scoped(PaymentDataFactory.create(otherModule));
            this.paymentLoaderProvider = PaymentLoaderFactory.create(contextProvider, lifecycleStateProvider, formHelperProvider, settingsProvider, sensorProvider, eventTrackerProvider, localeProvider);
            this.formProvider = ScopedProviders.scoped(FormFactory.create(formModule, contextProvider, localeProvider));
            this.uiStateProvider = UiStateFactory.create(lifecycleProvider);
            this.formConfigProvider = ScopedProviders.scoped(FormConfigFactory.create(applicationProvider, formHelperProvider));
            // Takes eleven earlier providers, so it must stay below all of them, and it in turn
            // feeds linkHandlerProvider and PaymentOptionsSubcomponentImpl.createLinkHandler.
            this.linkPaymentProvider = ScopedProviders.scoped(LinkPaymentFactory.create(contextProvider, settingsProvider, lifecycleStateProvider, uiStateProvider, coroutineContextProvider, formHelperProvider, paymentDataProvider, sensorProvider, eventTrackerProvider, paymentLoaderProvider, formConfigProvider));
            this.analyticsProvider = ScopedProviders.scoped(AnalyticsFactory.create(contextProvider));
            this.formArgumentsProvider = ScopedProviders.scoped(FormArgumentsFactory.create(contextProvider, formHelperProvider));
            this.optionsStateProvider = OptionsStateFactory.create(paymentLoaderProvider, lifecycleProvider, formHelperProvider);
            this.paymentOptionsConfigProvider = ScopedProviders.scoped(PaymentOptionsConfigFactory.create(paymentLoaderProvider, lifecycleProvider, localeProvider, formHelperProvider, settingsProvider));
            this.formDepsProvider = ScopedProviders.scoped(FormDepsFactory.create(applicationProvider));
            this.linkHandlerProvider = LinkHandlerFactory.create(linkPaymentProvider);
            // Combines eleven inputs, ten earlier fields plus a fresh SheetDefaultsFactory.create
            // result, and must stay after every one of those fields.
            this.formRepositoryProvider = ScopedProviders.scoped(FormRepositoryFactory.create(analyticsProvider, formArgumentsProvider, formProvider, optionsStateProvider, SheetDefaultsFactory.create(), paymentOptionsConfigProvider, formDepsProvider, localeProvider, eventReporterProvider, formHelperProvider, linkHandlerProvider));
            // Assigned after formRepositoryProvider, which it takes as input along with the
            // payment data, event reporter and config providers.
            this.formFactoryProvider = ScopedProviders.scoped(FormFactoryCreator.create(formRepositoryProvider, paymentDataProvider, eventReporterProvider, paymentSheetConfigProvider));
            this.formDepsHolderProvider = FormDepsHolderFactory.create(contextProvider, paymentLoaderProvider, lifecycleStateProvider, uiStateProvider);
        }

        /**
         * Passes the target with paymentOptionsBuilderProvider to e.a and returns the same object
         * it received.
         */
        public final com.stripe.android.paymentsheet.d.b injectEventReporter(com.stripe.android.paymentsheet.d.b paymentOptionsFactory) {
            com.stripe.android.paymentsheet.e.a(paymentOptionsFactory, paymentOptionsBuilderProvider);
            return paymentOptionsFactory;
        }

        /**
         * Passes the target with formBuilderProvider to forms.a.a and returns the same object it
         * received.
         */
        public final FormViewModel.a injectFormViewModelImpl(FormViewModel.a fViewModel) {
            com.stripe.android.paymentsheet.forms.a.a(fViewModel, formBuilderProvider);
            return fViewModel;
        }

        @Override
        public void injectPaymentOptions(com.stripe.android.paymentsheet.d.b paymentOptionsFactory) {
            // Delegates and drops the returned reference, which is the argument itself.
            injectEventReporter(paymentOptionsFactory);
        }

        @Override
        public void injectFormViewModel(FormViewModel.a fViewModel) {
            injectFormViewModelImpl(fViewModel);
        }
    }

}
