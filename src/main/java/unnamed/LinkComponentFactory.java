/*
 * Builds the Link object graph by hand in three scopes. builder() returns a LinkComponentBuilder,
 * whose build() creates LinkComponentImpl once all twelve root inputs have been collected and
 * checked. LinkComponentImpl wires its providers for shared services in initialize. Its
 * linkActivityBuilder() yields a LinkActivitySubcomponentBuilder that takes the activity args, and
 * the resulting subcomponent injects view-model factories and exposes providers of
 * ViewModelSubcomponentBuilder and FormControllerSubcomponentBuilder. Those leaf subcomponents
 * create view models and form controllers on demand, reaching root services through
 * LinkComponentImpl's static getters and the args through the activity subcomponent.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.link.LinkActivityContract;
import com.stripe.android.link.LinkPaymentLauncher;
import com.stripe.android.link.account.LinkAccountManager;
import com.stripe.android.link.ui.cardedit.CardEditViewModel;
import com.stripe.android.link.ui.inline.InlineSignupViewModel;
import com.stripe.android.link.ui.paymentmethod.PaymentMethodViewModel;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.link.ui.wallet.WalletViewModel;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;
import com.stripe.android.ui.core.FormController;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

// Link dependency graph: the root component, the activity subcomponent and their builders.
public final class LinkComponentFactory {
    /**
     * No instances are made; the class only hosts builder() and its nested types.
     */
    private LinkComponentFactory() {
    }

    public static LinkComponent.LinkComponentBuilder builder() {
        // The null fills the marker parameter, which the public constructor ignores before
        // delegating to the private one.
        return new LinkComponentBuilder(null);
    }

    /**
     * Collects the activity args for one activity subcomponent under a given root; build() checks
     * args with Preconditions.checkBuilderRequirement before creating it.
     */
    public static final class LinkActivitySubcomponentBuilder implements LinkActivitySubcomponent.LinkActivitySubcomponentBuilder {
        /**
         * Stays null until args() is called.
         */
        public LinkActivityContract.Args args;
        public final LinkComponentImpl component;

        public LinkActivitySubcomponentBuilder(LinkComponentImpl linkComponentImpl, ak1 marker) {
            this(linkComponentImpl);
        }

        private LinkActivitySubcomponentBuilder(LinkComponentImpl linkComponentImpl) {
            this.component = linkComponentImpl;
        }

        @Override
        public LinkActivitySubcomponentBuilder args(LinkActivityContract.Args args) {
            // The value passes through Preconditions.checkNotNull, and returning this lets calls
            // chain.
            this.args = (LinkActivityContract.Args) Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public LinkActivitySubcomponent build() {
            Preconditions.checkBuilderRequirement(this.args, LinkActivityContract.Args.class);
            // Each build() makes a new subcomponent that shares this builder's root and args.
            return new LinkActivitySubcomponentImpl(this.component, this.args, null);
        }
    }

    /**
     * Per-activity scope holding the root component and the activity args. It injects the activity
     * and the view-model factories, and it passes its builder providers to the view models that
     * need them.
     */
    public static final class LinkActivitySubcomponentImpl extends LinkActivitySubcomponent {
        public final LinkComponentImpl component;
        /**
         * Assigned in initialize and handed to the wallet, payment-method and card-edit factories
         * so they can build ViewModelSubcomponents later.
         */
        public Provider2 viewModelBuilderProvider;
        /**
         * Assigned in initialize; ViewModelSubcomponentImpl reads it through
         * getFormBuilderProvider and passes it to the payment-method and card-edit view models.
         */
        public Provider2 formBuilderProvider;
        /**
         * Handed to child builders as their parent by both providers created in initialize.
         */
        public final LinkActivitySubcomponentImpl self = this;
        public final LinkActivityContract.Args args;

        public LinkActivitySubcomponentImpl(LinkComponentImpl linkComponentImpl, LinkActivityContract.Args args, ak1 marker) {
            this(linkComponentImpl, args);
        }

        private LinkActivitySubcomponentImpl(LinkComponentImpl linkComponentImpl, LinkActivityContract.Args args) {
            this.component = linkComponentImpl;
            this.args = args;
            // The providers read component and self only when get() runs, so they always see the
            // fields assigned above.
            initialize(args);
        }

        // Each get() hands out a fresh builder bound to this subcomponent.
        @SuppressWarnings("unchecked")
        public final void initialize(final LinkActivityContract.Args args) {
            this.viewModelBuilderProvider = new Provider2<ViewModelSubcomponent.ViewModelSubcomponentBuilder>() {
                @Override
                public ViewModelSubcomponent.ViewModelSubcomponentBuilder get() {
                    // Every child builder shares the root component and this subcomponent, so view
                    // models made through it draw from the same root providers and args.
                    return new ViewModelSubcomponentBuilder(LinkActivitySubcomponentImpl.this.component, LinkActivitySubcomponentImpl.this.self, null);
                }
            };
            this.formBuilderProvider = new Provider2<FormControllerSubcomponent.FormControllerSubcomponentBuilder>() {
                @Override
                public FormControllerSubcomponent.FormControllerSubcomponentBuilder get() {
                    return new FormControllerSubcomponentBuilder(LinkActivitySubcomponentImpl.this.component, LinkActivitySubcomponentImpl.this.self, null);
                }
            };
        }

        @Override
        public void injectLink(com.stripe.android.link.a.a_2 target) {
            injectLinkActivity(target);
        }

        @Override
        public void injectSignUp(SignUpViewModel.f factory) {
            injectSignUpViewModel(factory);
        }

        @Override
        public void injectVerification(VerificationViewModel.a factory) {
            injectVerificationViewModel(factory);
        }

        @Override
        public void injectWallet(WalletViewModel.e factory) {
            injectWalletViewModel(factory);
        }

        @Override
        public void injectPaymentMethod(PaymentMethodViewModel.a factory) {
            injectPaymentMethodViewModel(factory);
        }

        @Override
        public void injectCardEdit(CardEditViewModel.a factory) {
            injectCardEditViewModel(factory);
        }

        public final com.stripe.android.link.a.a_2 injectLinkActivity(com.stripe.android.link.a.a_2 target) {
            // A new activity object is built for every injection and passed, with the target, to
            // com.stripe.android.link.b.a.
            com.stripe.android.link.b.a(target, createLinkActivity());
            return target;
        }

        public final SignUpViewModel.f injectSignUpViewModel(SignUpViewModel.f factory) {
            // Sign-up receives a fully built view model on each injection, made by
            // createSignUpViewModel.
            com.stripe.android.link.ui.signup.b.a(factory, createSignUpViewModel());
            return factory;
        }

        public final VerificationViewModel.a injectVerificationViewModel(VerificationViewModel.a factory) {
            // The verification view model comes from the root component, so it is built without
            // the activity args.
            com.stripe.android.link.ui.verification.b.a(factory, LinkComponentImpl.getVerificationViewModel(this.component));
            return factory;
        }

        public final WalletViewModel.e injectWalletViewModel(WalletViewModel.e factory) {
            // Wallet, payment-method and card-edit factories get the builder provider rather than
            // a view model, because a ViewModelState must be supplied through state() before any
            // of those view models can be made.
            com.stripe.android.link.ui.wallet.b.a(factory, this.viewModelBuilderProvider);
            return factory;
        }

        public final PaymentMethodViewModel.a injectPaymentMethodViewModel(PaymentMethodViewModel.a factory) {
            com.stripe.android.link.ui.paymentmethod.b.a(factory, this.viewModelBuilderProvider);
            return factory;
        }

        public final CardEditViewModel.a injectCardEditViewModel(CardEditViewModel.a factory) {
            com.stripe.android.link.ui.cardedit.b.a(factory, this.viewModelBuilderProvider);
            return factory;
        }

        public final com.stripe.android.link.a createLinkActivity() {
            // The account manager, API repository and payment-launcher holder come from root
            // providers that initialize wraps in DoubleCheck.provider.
            return new com.stripe.android.link.a(this.args, (LinkAccountManager) LinkComponentImpl.getLinkAccountManagerProvider(this.component).get(), (ApiRepository) LinkComponentImpl.getApiRepositoryProvider(this.component).get(), (PaymentLauncherHolder) LinkComponentImpl.getPaymentLauncherProvider(this.component).get());
        }

        public final SignUpViewModel createSignUpViewModel() {
            // Combines the activity args with four root providers: account manager, account
            // holder, API repository and data source.
            return new SignUpViewModel(this.args, (LinkAccountManager) LinkComponentImpl.getLinkAccountManagerProvider(this.component).get(), (AccountHolder) LinkComponentImpl.getAccountHolderProvider(this.component).get(), (ApiRepository) LinkComponentImpl.getApiRepositoryProvider(this.component).get(), (DataSource) LinkComponentImpl.getDataSourceProvider(this.component).get());
        }

        /**
         * These static accessors let sibling classes read this subcomponent's fields;
         * ViewModelSubcomponentImpl uses getArgs and getFormBuilderProvider.
         */
        public static LinkActivitySubcomponentImpl getSelf(LinkActivitySubcomponentImpl linkActivitySubcomponentImpl) {
            return linkActivitySubcomponentImpl.self;
        }

        public static LinkComponentImpl getComponent(LinkActivitySubcomponentImpl linkActivitySubcomponentImpl) {
            return linkActivitySubcomponentImpl.component;
        }

        public static LinkActivityContract.Args getArgs(LinkActivitySubcomponentImpl linkActivitySubcomponentImpl) {
            return linkActivitySubcomponentImpl.args;
        }

        public static Provider2 getFormBuilderProvider(LinkActivitySubcomponentImpl linkActivitySubcomponentImpl) {
            return linkActivitySubcomponentImpl.formBuilderProvider;
        }
    }

    /**
     * Handed out fresh by viewModelBuilderProvider; it needs a ViewModelState through state()
     * before build().
     */
    public static final class ViewModelSubcomponentBuilder implements ViewModelSubcomponent.ViewModelSubcomponentBuilder {
        public final LinkComponentImpl component;
        public ViewModelState state;
        public final LinkActivitySubcomponentImpl subcomponent;

        public ViewModelSubcomponentBuilder(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl, ak1 marker) {
            this(linkComponentImpl, linkActivitySubcomponentImpl);
        }

        private ViewModelSubcomponentBuilder(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl) {
            this.component = linkComponentImpl;
            this.subcomponent = linkActivitySubcomponentImpl;
        }

        @Override
        public ViewModelSubcomponentBuilder state(ViewModelState viewModelState) {
            // The state passes through Preconditions.checkNotNull, and returning this lets calls
            // chain.
            this.state = (ViewModelState) Preconditions.checkNotNull(viewModelState);
            return this;
        }

        @Override
        public ViewModelSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.state, ViewModelState.class);
            // Each build() yields a new ViewModelSubcomponentImpl bound to the given state, while
            // the root and the activity subcomponent are shared.
            return new ViewModelSubcomponentImpl(this.component, this.subcomponent, this.state, null);
        }
    }

    /**
     * Creates view models that share one ViewModelState and one activity subcomponent; each method
     * call constructs a new view model.
     */
    public static final class ViewModelSubcomponentImpl implements ViewModelSubcomponent {
        public final LinkComponentImpl component;
        public final ViewModelSubcomponentImpl self = this;
        public final LinkActivitySubcomponentImpl subcomponent;
        public final ViewModelState viewModelState;

        public ViewModelSubcomponentImpl(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl, ViewModelState viewModelState, ak1 marker) {
            this(linkComponentImpl, linkActivitySubcomponentImpl, viewModelState);
        }

        private ViewModelSubcomponentImpl(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl, ViewModelState viewModelState) {
            this.component = linkComponentImpl;
            this.subcomponent = linkActivitySubcomponentImpl;
            this.viewModelState = viewModelState;
        }

        @Override
        public PaymentMethodViewModel paymentMethodViewModel() {
            // The argument order is args, state, account manager, API repository, payment-launcher
            // holder, data source, form builder provider and verification. The form builder
            // provider lets this view model build form subcomponents later.
            return new PaymentMethodViewModel(LinkActivitySubcomponentImpl.getArgs(this.subcomponent), this.viewModelState, (LinkAccountManager) LinkComponentImpl.getLinkAccountManagerProvider(this.component).get(), (ApiRepository) LinkComponentImpl.getApiRepositoryProvider(this.component).get(), (PaymentLauncherHolder) LinkComponentImpl.getPaymentLauncherProvider(this.component).get(), (DataSource) LinkComponentImpl.getDataSourceProvider(this.component).get(), LinkActivitySubcomponentImpl.getFormBuilderProvider(this.subcomponent), (Verification) LinkComponentImpl.getVerificationProvider(this.component).get());
        }

        @Override
        public CardEditViewModel cardEditViewModel() {
            // The card-edit view model takes state first and args fifth, and it receives no
            // payment launcher or verification.
            return new CardEditViewModel(this.viewModelState, (LinkAccountManager) LinkComponentImpl.getLinkAccountManagerProvider(this.component).get(), (ApiRepository) LinkComponentImpl.getApiRepositoryProvider(this.component).get(), (DataSource) LinkComponentImpl.getDataSourceProvider(this.component).get(), LinkActivitySubcomponentImpl.getArgs(this.subcomponent), LinkActivitySubcomponentImpl.getFormBuilderProvider(this.subcomponent));
        }

        @Override
        public WalletViewModel walletViewModel() {
            // The wallet view model takes neither the ViewModelState held here nor the form
            // builder provider.
            return new WalletViewModel(LinkActivitySubcomponentImpl.getArgs(this.subcomponent), (LinkAccountManager) LinkComponentImpl.getLinkAccountManagerProvider(this.component).get(), (ApiRepository) LinkComponentImpl.getApiRepositoryProvider(this.component).get(), (PaymentLauncherHolder) LinkComponentImpl.getPaymentLauncherProvider(this.component).get(), (DataSource) LinkComponentImpl.getDataSourceProvider(this.component).get(), (Verification) LinkComponentImpl.getVerificationProvider(this.component).get());
        }
    }

    /**
     * Collects the twelve root inputs. Every setter passes its value through
     * Preconditions.checkNotNull and returns this so calls chain.
     */
    public static final class LinkComponentBuilder implements LinkComponent.LinkComponentBuilder {
        public LinkCache cache;
        public AnalyticsFactory analyticsFactory;
        public Function0 successCallback;
        public Function0 errorCallback;
        public com.stripe.android.networking.b requestExecutor;
        public CoroutineContext uiContext;
        public PaymentAnalyticsRequestFactory requestFactory;
        public LinkPaymentLauncher.Configuration configuration;
        public Context context;
        /**
         * The boxed Boolean stays null until enableLogging() is called, which keeps an unset flag
         * distinguishable in build().
         */
        public Boolean enableLogging;
        public CoroutineContext workContext;
        public Set products;

        private LinkComponentBuilder() {
        }

        public LinkComponentBuilder(ak1 marker) {
            this();
        }

        @Override
        public LinkComponentBuilder cache(LinkCache linkCache) {
            this.cache = (LinkCache) Preconditions.checkNotNull(linkCache);
            return this;
        }

        @Override
        public LinkComponentBuilder analyticsFactory(AnalyticsFactory analyticsFactory) {
            this.analyticsFactory = (AnalyticsFactory) Preconditions.checkNotNull(analyticsFactory);
            return this;
        }

        @Override
        public LinkComponentBuilder requestFactory(PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory) {
            this.requestFactory = (PaymentAnalyticsRequestFactory) Preconditions.checkNotNull(paymentAnalyticsRequestFactory);
            return this;
        }

        @Override
        public LinkComponentBuilder configuration(LinkPaymentLauncher.Configuration configuration) {
            this.configuration = (LinkPaymentLauncher.Configuration) Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public LinkComponentBuilder context(Context context) {
            this.context = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public LinkComponentBuilder enableLogging(boolean z) {
            // Boxing false still gives a non-null Boolean, so calling enableLogging(false) counts
            // as set.
            this.enableLogging = (Boolean) Preconditions.checkNotNull(Boolean.valueOf(z));
            return this;
        }

        @Override
        public LinkComponentBuilder workContext(CoroutineContext coroutineContext) {
            this.workContext = (CoroutineContext) Preconditions.checkNotNull(coroutineContext);
            return this;
        }

        @Override
        public LinkComponentBuilder products(Set set) {
            this.products = (Set) Preconditions.checkNotNull(set);
            return this;
        }

        @Override
        public LinkComponentBuilder successCallback(Function0 function0) {
            this.successCallback = (Function0) Preconditions.checkNotNull(function0);
            return this;
        }

        @Override
        public LinkComponentBuilder errorCallback(Function0 function0) {
            this.errorCallback = (Function0) Preconditions.checkNotNull(function0);
            return this;
        }

        @Override
        public LinkComponentBuilder requestExecutor(com.stripe.android.networking.b requestExecutor) {
            this.requestExecutor = (com.stripe.android.networking.b) Preconditions.checkNotNull(requestExecutor);
            return this;
        }

        @Override
        public LinkComponentBuilder uiContext(CoroutineContext coroutineContext) {
            this.uiContext = (CoroutineContext) Preconditions.checkNotNull(coroutineContext);
            return this;
        }

        @Override
        public LinkComponent build() {
            // Each of the twelve fields is passed to Preconditions.checkBuilderRequirement with
            // its expected type before anything is constructed.
            Preconditions.checkBuilderRequirement(this.configuration, LinkPaymentLauncher.Configuration.class);
            Preconditions.checkBuilderRequirement(this.context, Context.class);
            Preconditions.checkBuilderRequirement(this.workContext, CoroutineContext.class);
            Preconditions.checkBuilderRequirement(this.uiContext, CoroutineContext.class);
            Preconditions.checkBuilderRequirement(this.requestFactory, PaymentAnalyticsRequestFactory.class);
            Preconditions.checkBuilderRequirement(this.analyticsFactory, AnalyticsFactory.class);
            Preconditions.checkBuilderRequirement(this.requestExecutor, com.stripe.android.networking.b.class);
            Preconditions.checkBuilderRequirement(this.cache, LinkCache.class);
            Preconditions.checkBuilderRequirement(this.enableLogging, Boolean.class);
            Preconditions.checkBuilderRequirement(this.successCallback, Function0.class);
            Preconditions.checkBuilderRequirement(this.errorCallback, Function0.class);
            Preconditions.checkBuilderRequirement(this.products, Set.class);
            // The order must match the LinkComponentImpl constructor: configuration, context, work
            // context, UI context, request factory, analytics factory, executor, cache, flag,
            // success callback, error callback, products. The two contexts share a type, as do the
            // two callbacks, so swapping either pair would still compile.
            return new LinkComponentImpl(new LinkModule(), this.configuration, this.context, this.workContext, this.uiContext, this.requestFactory, this.analyticsFactory, this.requestExecutor, this.cache, this.enableLogging, this.successCallback, this.errorCallback, this.products, null);
        }
    }

    /**
     * Root scope of the graph. It turns the builder inputs into providers once in initialize and
     * exposes the account manager, account holder and configuration. It also creates verification
     * and inline sign-up view models and is the parent of every activity subcomponent.
     */
    public static final class LinkComponentImpl extends LinkComponent {
        public com.stripe.android.payments.paymentlauncher.f paymentLauncherComponent;
        public Provider2 linkAccountManagerProvider;
        public Provider2 analyticsFactoryProvider;
        public final LinkCache cache;
        public Provider2 contextProvider;
        public Provider2 accountManagerProvider;
        /**
         * Handed to each LinkActivitySubcomponentBuilder as its parent.
         */
        public final LinkComponentImpl self = this;
        public Provider2 requestFactoryProvider;
        public Provider2 savedStateProvider;
        public Provider2 sessionProvider;
        public Provider2 stateProvider;
        public final Context context;
        public Provider2 functionProvider;
        public Provider2 sharedPrefsProvider;
        public Provider2 requestExecutorProvider;
        public Provider2 function1Provider;
        public Provider2 enableLoggingProvider;
        public Provider2 workContextProvider;
        public Provider2 uiContextProvider;
        public final LinkPaymentLauncher.Configuration configuration;
        public Provider2 productsProvider;
        public Provider2 paymentLauncherBuilder;
        public Provider2 configurationProvider;
        public Provider2 dataSourceProvider;
        public Provider2 accountHolderFactoryProvider;
        public Provider2 accountHolderProvider;
        public Provider2 apiRepositoryProvider;
        public Provider2 paymentLauncherProvider;
        public Provider2 verificationProvider;
        public Provider2 linkAccountProvider;

        public LinkComponentImpl(LinkModule linkModule, LinkPaymentLauncher.Configuration configuration, Context context, CoroutineContext coroutineContext, CoroutineContext coroutineContext2, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, AnalyticsFactory analyticsFactory, com.stripe.android.networking.b requestExecutor, LinkCache linkCache, Boolean bool, Function0 function0, Function0 function02, Set set, ak1 marker) {
            // The marker argument is dropped; the private constructor does the work.
            this(linkModule, configuration, context, coroutineContext, coroutineContext2, paymentAnalyticsRequestFactory, analyticsFactory, requestExecutor, linkCache, bool, function0, function02, set);
        }

        @SuppressWarnings("unchecked")
        private LinkComponentImpl(LinkModule linkModule, LinkPaymentLauncher.Configuration configuration, Context context, CoroutineContext coroutineContext, CoroutineContext coroutineContext2, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, AnalyticsFactory analyticsFactory, com.stripe.android.networking.b requestExecutor, LinkCache linkCache, Boolean bool, Function0<String> function0, Function0<String> function02, Set<String> set) {
            this.configuration = configuration;
            this.cache = linkCache;
            this.context = context;
            // configuration, cache and context are also kept as plain fields because
            // createInlineSignupViewModel, getConfiguration, getCache and getContext read them
            // directly.
            initialize(linkModule, configuration, context, coroutineContext, coroutineContext2, paymentAnalyticsRequestFactory, analyticsFactory, requestExecutor, linkCache, bool, function0, function02, set);
        }

        // Bound instances are wrapped as providers; shared dependencies are cached through DoubleCheck.
        @SuppressWarnings("unchecked")
        public final void initialize(LinkModule linkModule, LinkPaymentLauncher.Configuration configuration, Context context, CoroutineContext coroutineContext, CoroutineContext coroutineContext2, PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory, AnalyticsFactory analyticsFactory, com.stripe.android.networking.b requestExecutor, LinkCache linkCache, Boolean bool, Function0 function0, Function0 function02, Set set) {
            this.configurationProvider = InstanceFactory.create(configuration);
            // function0 is the builder's success callback and function02 its error callback; they
            // become functionProvider and function1Provider.
            this.functionProvider = InstanceFactory.create(function0);
            this.function1Provider = InstanceFactory.create(function02);
            this.requestExecutorProvider = InstanceFactory.create(requestExecutor);
            Provider2 create = InstanceFactory.create(bool);
            this.enableLoggingProvider = create;
            // Each provider must be assigned before any factory that takes it. The data source,
            // for example, depends only on the module and the logging flag, yet it is needed by
            // the state provider, by accountHolderFactoryProvider and by several view models.
            this.dataSourceProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkServiceFactory.create(linkModule, create));
            Provider2 create2 = InstanceFactory.create(coroutineContext);
            this.workContextProvider = create2;
            // State combines the data source with the work context, so both are assigned above.
            this.stateProvider = DoubleCheck.provider(DataModule_StateFactory.create(this.dataSourceProvider, (Factory) create2));
            this.savedStateProvider = DoubleCheck.provider(SessionModule_ProvideSavedStateFactory.create(linkModule));
            // The session needs both callbacks, the request executor, state, work context and
            // saved state, so all six are assigned before this line.
            this.sessionProvider = DoubleCheck.provider(StateModule_SessionFactory.create(this.functionProvider, this.function1Provider, this.requestExecutorProvider, this.stateProvider, this.workContextProvider, this.savedStateProvider));
            Provider2 create3 = InstanceFactory.create(context);
            this.contextProvider = create3;
            // Shared preferences come from the context provider and feed the account manager on
            // the next line.
            Provider2 provider = DoubleCheck.provider(SharedPrefsModule_ProvideSharedPrefsFactory.create(create3));
            this.sharedPrefsProvider = provider;
            this.accountManagerProvider = DoubleCheck.provider(AccountModule_ProvideAccountManagerFactory.create(provider));
            this.analyticsFactoryProvider = InstanceFactory.create(analyticsFactory);
            Provider2 create4 = InstanceFactory.create(paymentAnalyticsRequestFactory);
            this.requestFactoryProvider = create4;
            // This unwrapped factory is read only on the next line; getters and view models use
            // its DoubleCheck-wrapped form, accountHolderProvider.
            this.accountHolderFactoryProvider = ServiceModule_ProvideRepositoryFactory.create(this.analyticsFactoryProvider, (Factory) create4, this.workContextProvider, this.dataSourceProvider);
            this.accountHolderProvider = DoubleCheck.provider(this.accountHolderFactoryProvider);
            // The link account manager combines configuration, session, account manager and
            // account holder, so it is built after all four.
            this.linkAccountManagerProvider = DoubleCheck.provider(LinkAccountManagerModule_ProvideLinkAccountManagerFactory.create(this.configurationProvider, this.sessionProvider, this.accountManagerProvider, this.accountHolderProvider));
            this.apiRepositoryProvider = DoubleCheck.provider(ApiRepositoryModule_ProvideApiRepositoryFactory.create());
            Provider2 create5 = InstanceFactory.create(coroutineContext2);
            this.uiContextProvider = create5;
            Provider2 create6 = InstanceFactory.create(set);
            this.productsProvider = create6;
            // The payment launcher component takes context, logging flag, both coroutine contexts,
            // request executor, request factory and products.
            this.paymentLauncherComponent = com.stripe.android.payments.paymentlauncher.f.a(this.contextProvider, this.enableLoggingProvider, this.workContextProvider, create5, this.requestExecutorProvider, this.requestFactoryProvider, (Factory) create6);
            Provider2 launcherBuilder = com.stripe.android.payments.paymentlauncher.e.b(this.paymentLauncherComponent);
            this.paymentLauncherBuilder = launcherBuilder;
            // The payment-launcher provider combines the launcher builder from the component above
            // with both callbacks.
            this.paymentLauncherProvider = DoubleCheck.provider(PaymentLauncherModule_ProvidePaymentLauncherFactory.create(launcherBuilder, this.functionProvider, this.function1Provider));
            // Kept unwrapped like accountHolderFactoryProvider; view models receive the wrapped
            // verificationProvider through getVerificationProvider.
            this.linkAccountProvider = LinkAccountModule_ProvideLinkAccountFactory.create(this.contextProvider, this.requestExecutorProvider, this.functionProvider, this.function1Provider);
            this.verificationProvider = DoubleCheck.provider(this.linkAccountProvider);
        }

        @Override
        public LinkPaymentLauncher.Configuration getConfiguration() {
            return this.configuration;
        }

        @Override
        public LinkAccountManager getLinkAccountManager() {
            return (LinkAccountManager) this.linkAccountManagerProvider.get();
        }

        @Override
        public LinkActivitySubcomponent.LinkActivitySubcomponentBuilder linkActivityBuilder() {
            // Each call returns a new builder with this root as parent, so each activity can get
            // its own subcomponent.
            return new LinkActivitySubcomponentBuilder(this.self, null);
        }

        @Override
        public AccountHolder getAccountHolder() {
            return (AccountHolder) this.accountHolderProvider.get();
        }

        @Override
        public void injectInlineSignup(InlineSignupViewModel.a factory) {
            injectInlineSignupViewModel(factory);
        }

        @Override
        public void injectVerification(VerificationViewModel.a factory) {
            injectVerificationViewModel(factory);
        }

        public final VerificationViewModel.a injectVerificationViewModel(VerificationViewModel.a factory) {
            // A fresh verification view model is created for each injection; the activity
            // subcomponent gets one the same way through getVerificationViewModel.
            com.stripe.android.link.ui.verification.b.a(factory, createVerificationViewModel());
            return factory;
        }

        public final InlineSignupViewModel.a injectInlineSignupViewModel(InlineSignupViewModel.a factory) {
            com.stripe.android.link.ui.inline.a.a(factory, createInlineSignupViewModel());
            return factory;
        }

        public final InlineSignupViewModel createInlineSignupViewModel() {
            // Reads the stored configuration field directly rather than going through
            // configurationProvider.
            return new InlineSignupViewModel(this.configuration, (LinkAccountManager) this.linkAccountManagerProvider.get(), (AccountHolder) this.accountHolderProvider.get(), (DataSource) this.dataSourceProvider.get());
        }

        public final VerificationViewModel createVerificationViewModel() {
            return new VerificationViewModel((LinkAccountManager) this.linkAccountManagerProvider.get(), (AccountHolder) this.accountHolderProvider.get(), (ApiRepository) this.apiRepositoryProvider.get(), (DataSource) this.dataSourceProvider.get());
        }

        /**
         * The static getters below let the subcomponents reach this root's view-model factory,
         * providers, cache and context.
         */
        public static VerificationViewModel getVerificationViewModel(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.createVerificationViewModel();
        }

        public static Provider2 getLinkAccountManagerProvider(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.linkAccountManagerProvider;
        }

        public static Provider2 getApiRepositoryProvider(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.apiRepositoryProvider;
        }

        public static Provider2 getPaymentLauncherProvider(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.paymentLauncherProvider;
        }

        public static Provider2 getVerificationProvider(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.verificationProvider;
        }

        public static LinkCache getCache(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.cache;
        }

        public static Context getContext(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.context;
        }

        public static Provider2 getAccountHolderProvider(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.accountHolderProvider;
        }

        public static Provider2 getDataSourceProvider(LinkComponentImpl linkComponentImpl) {
            return linkComponentImpl.dataSourceProvider;
        }
    }

    /**
     * Collects one form's inputs. config, initialValues, clientSecret, formArguments and
     * allowedKeys pass through checkNotNull and are checked again in build().
     */
    public static final class FormControllerSubcomponentBuilder implements FormControllerSubcomponent.FormControllerSubcomponentBuilder {
        public Map hiddenValues;
        public FormArguments formArguments;
        public String clientSecret;
        public Set allowedKeys;
        public final LinkComponentImpl component;
        public FormConfig config;
        public StripeIntent intent;
        public final LinkActivitySubcomponentImpl subcomponent;
        public Map initialValues;

        public FormControllerSubcomponentBuilder(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl, ak1 marker) {
            this(linkComponentImpl, linkActivitySubcomponentImpl);
        }

        private FormControllerSubcomponentBuilder(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl) {
            this.component = linkComponentImpl;
            this.subcomponent = linkActivitySubcomponentImpl;
        }

        @Override
        public FormControllerSubcomponentBuilder config(FormConfig formConfig) {
            this.config = (FormConfig) Preconditions.checkNotNull(formConfig);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder initialValues(Map map) {
            this.initialValues = (Map) Preconditions.checkNotNull(map);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder clientSecret(String str) {
            this.clientSecret = (String) Preconditions.checkNotNull(str);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder hiddenValues(Map map) {
            // hiddenValues, like intent below, takes no null check and is not passed to
            // checkBuilderRequirement in build(), so either may be left null.
            this.hiddenValues = map;
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder intent(StripeIntent stripeIntent) {
            this.intent = stripeIntent;
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder formArguments(FormArguments formArguments) {
            this.formArguments = (FormArguments) Preconditions.checkNotNull(formArguments);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder allowedKeys(Set set) {
            this.allowedKeys = (Set) Preconditions.checkNotNull(set);
            return this;
        }

        @Override
        public FormControllerSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.config, FormConfig.class);
            Preconditions.checkBuilderRequirement(this.initialValues, Map.class);
            Preconditions.checkBuilderRequirement(this.allowedKeys, Set.class);
            Preconditions.checkBuilderRequirement(this.formArguments, FormArguments.class);
            Preconditions.checkBuilderRequirement(this.clientSecret, String.class);
            // clientSecret becomes intentSecret in the implementation, and each build() makes a
            // new FormControllerSubcomponentImpl.
            return new FormControllerSubcomponentImpl(this.component, this.subcomponent, this.config, this.initialValues, this.hiddenValues, this.allowedKeys, this.formArguments, this.intent, this.clientSecret, null);
        }
    }

    /**
     * Holds one form's inputs and turns them into a FormController whenever formController() is
     * called.
     */
    public static final class FormControllerSubcomponentImpl implements FormControllerSubcomponent {
        public final Map hiddenValues;
        public final FormControllerSubcomponentImpl self = this;
        public final StripeIntent intent;
        public final FormConfig config;
        public final Set allowedKeys;
        public final LinkComponentImpl component;
        public final String intentSecret;
        public final LinkActivitySubcomponentImpl subcomponent;
        public final Map initialValues;

        public FormControllerSubcomponentImpl(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl, FormConfig formConfig, Map map, Map map2, Set set, FormArguments formArguments, StripeIntent stripeIntent, String str, ak1 marker) {
            this(linkComponentImpl, linkActivitySubcomponentImpl, formConfig, map, map2, set, formArguments, stripeIntent, str);
        }

        // The form arguments are required by the builder but not kept here.
        private FormControllerSubcomponentImpl(LinkComponentImpl linkComponentImpl, LinkActivitySubcomponentImpl linkActivitySubcomponentImpl, FormConfig formConfig, Map<IdentifierSpec, String> map, Map<IdentifierSpec, String> map2, Set<IdentifierSpec> set, FormArguments formArguments, StripeIntent stripeIntent, String str) {
            this.component = linkComponentImpl;
            this.subcomponent = linkActivitySubcomponentImpl;
            this.config = formConfig;
            this.intentSecret = str;
            this.intent = stripeIntent;
            this.initialValues = map;
            this.hiddenValues = map2;
            this.allowedKeys = set;
        }

        @Override
        public FormController formController() {
            // buildFormSpec runs again on every formController() call.
            return new FormController(this.config, buildFormSpec());
        }

        public final FormSpec buildFormSpec() {
            // The cache and context come from the root component, while the secret, intent and
            // three value collections come from this subcomponent; hiddenValues and intent may be
            // null.
            return FormSpecModule.buildFormSpec(LinkComponentImpl.getCache(this.component), LinkComponentImpl.getContext(this.component), this.intentSecret, this.intent, this.initialValues, this.hiddenValues, this.allowedKeys);
        }
    }

}
