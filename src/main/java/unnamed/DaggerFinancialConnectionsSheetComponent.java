/*
 * Builds the object graph for the Financial Connections sheet. A builder collects the application,
 * configuration, navigation manager and an optional session response, then creates a component
 * that wires providers for logging, networking, request options, repositories, analytics and
 * manifest fetching. The component hands out its own view model and a set of per-screen
 * subcomponent builders; each takes the shared component plus a required initial state and builds
 * its product from the parent's providers. Shared objects come from the parent's providers, while
 * helper objects such as GoNext or PollAccounts are created anew on every call. The activity is
 * filled in through inject, which sets its navigator, logger and image loader.
 */
package unnamed;

import android.app.Application;

import com.stripe.android.financialconnections.FinancialConnectionsSheet;
import com.stripe.android.financialconnections.domain.NativeAuthFlowCoordinator;
import com.stripe.android.financialconnections.features.accountpicker.AccountPickerState;
import com.stripe.android.financialconnections.features.consent.ConsentState;
import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthState;
import com.stripe.android.financialconnections.model.SynchronizeSessionResponse;
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity;

import java.util.Locale;

/**
 * Holds no state of its own; the only way in is the static builder() method, and everything else
 * lives in the nested builder and component classes.
 */
public final class DaggerFinancialConnectionsSheetComponent {
    /**
     * Private so the class cannot be instantiated; callers must go through builder().
     */
    private DaggerFinancialConnectionsSheetComponent() {
    }

    /**
     * Each call returns a new, empty builder, so two callers never share inputs or the graph that
     * build() produces.
     */
    public static FinancialConnectionsSheetComponent.Builder builder() {
        return new FinancialConnectionsSheetComponentBuilder();
    }

    /**
     * Collects the inputs for one component. Every setter returns the builder so calls can be
     * chained, and the setters may be called in any order before build().
     */
    public static final class FinancialConnectionsSheetComponentBuilder implements FinancialConnectionsSheetComponent.Builder {
        /**
         * The only input that may stay null: it has no null check in its setter and build() does
         * not require it.
         */
        public SynchronizeSessionResponse response;
        public Application application;
        public NavigationManager navigationManager;
        public FinancialConnectionsSheet.Configuration configuration;

        private FinancialConnectionsSheetComponentBuilder() {
        }

        @Override
        public FinancialConnectionsSheetComponentBuilder application(Application application) {
            // Rejecting null here makes the failure point at the caller that passed it, instead of
            // surfacing later inside build() or a provider.
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public FinancialConnectionsSheetComponentBuilder configuration(FinancialConnectionsSheet.Configuration configuration) {
            this.configuration = (FinancialConnectionsSheet.Configuration) Preconditions.checkNotNull(configuration);
            return this;
        }

        @Override
        public FinancialConnectionsSheetComponentBuilder synchronizeSessionResponse(SynchronizeSessionResponse response) {
            // Unlike the other setters this one accepts null; initialize later wraps the value
            // with createNullable so a missing response is carried through as null.
            this.response = response;
            return this;
        }

        @Override
        public FinancialConnectionsSheetComponentBuilder navigationManager(NavigationManager navigationManager) {
            this.navigationManager = (NavigationManager) Preconditions.checkNotNull(navigationManager);
            return this;
        }

        @Override
        public FinancialConnectionsSheetComponent build() {
            // A setter that was never called leaves its field null, and these checks make build()
            // refuse in that case. Of the four inputs, only application, navigationManager and
            // configuration are required; response is not checked.
            Preconditions.checkBuilderRequirement(this.application, Application.class);
            Preconditions.checkBuilderRequirement(this.navigationManager, NavigationManager.class);
            Preconditions.checkBuilderRequirement(this.configuration, FinancialConnectionsSheet.Configuration.class);
            // Every build() call creates fresh module instances and a new component, so calling
            // build() twice on one builder gives two independent graphs that share no cached
            // objects.
            return new FinancialConnectionsSheetComponentImpl(
                    new ViewModelModule(),
                    new ContextModule(),
                    new ActivityModule(),
                    this.response,
                    application,
                    navigationManager,
                    configuration);
        }
    }

    /**
     * The root of the graph. It builds all providers once in its constructor, exposes them as
     * public fields so the nested subcomponents can read them through their component reference,
     * and creates short-lived helpers on demand in the create methods.
     */
    public static final class FinancialConnectionsSheetComponentImpl implements FinancialConnectionsSheetComponent {
        /**
         * These provider fields are assigned exactly once, in initialize, and are only read
         * afterwards; the subcomponents depend on them being set before any builder is handed out.
         */
        public Provider2 stringProvider;
        public Provider2 navigatorProvider;
        public Provider2 workContextProvider;
        public Provider2 loggerProvider;
        public Provider2 applicationProvider;
        public Provider2 imageLoaderProvider;
        public Provider2 nativeAuthFlowCoordinatorProvider;
        public Provider2 networkClientProvider;
        public Provider2 serializerProvider;
        public Provider2 requestExecutorProvider;
        public Provider2 configurationProvider;
        public Provider2 publishableKeyProvider;
        public Provider2 stripeAccountIdProvider;
        public Provider2 apiRequestOptionsProvider;
        public Provider2 apiRequestFactoryProvider;
        public Provider2 repositoryImplProvider;
        public Provider2 sessionRepositoryProvider;
        public Provider2 loggingEnabledProvider;
        public Provider2 localeProvider;
        public Provider2 responseProvider;
        public Provider2 stripeRequestServiceProvider;
        public Provider2 getManifestProvider;
        public Provider2 analyticsTrackerProvider;
        public Provider2 institutionsRepositoryProvider;
        public Provider2 accountsRepositoryProvider;

        /**
         * Kept as a plain field because viewModel() passes it straight to NativeSheetViewModel; no
         * provider wraps it.
         */
        public final NavigationManager navigationManager;

        /**
         * Held directly as well as through configurationProvider, because the create methods here
         * and in every subcomponent pass the configuration object itself rather than asking a
         * provider.
         */
        public final FinancialConnectionsSheet.Configuration configuration;

        /**
         * An alias of this that the subcomponent builder methods pass along, so each subcomponent
         * reads the providers of this same component.
         */
        public final FinancialConnectionsSheetComponentImpl self = this;

        private FinancialConnectionsSheetComponentImpl(
                ViewModelModule viewModelModule,
                ContextModule contextModule,
                ActivityModule activityModule,
                SynchronizeSessionResponse response,
                Application application,
                NavigationManager navigationManager,
                FinancialConnectionsSheet.Configuration configuration) {
            // Both fields are set before initialize runs, although initialize itself works only
            // from its parameters.
            this.configuration = configuration;
            this.navigationManager = navigationManager;
            // All providers are created here in the constructor, so by the time the constructor
            // returns, every provider field read by the create methods and subcomponents is
            // non-null.
            initialize(viewModelModule, contextModule, activityModule, response, application, navigationManager, configuration);
        }

        /**
         * Creates the providers in dependency order: each factory is handed provider fields
         * assigned on earlier lines, and reordering the lines would pass a still-null field into a
         * factory. Providers wrapped in DoubleCheck.provider cache one instance for the life of
         * the component; the few left unwrapped can build a new object on each get().
         */
        public final void initialize(
                ViewModelModule viewModelModule,
                ContextModule contextModule,
                ActivityModule activityModule,
                SynchronizeSessionResponse response,
                Application application,
                NavigationManager navigationManager,
                FinancialConnectionsSheet.Configuration configuration) {
            navigatorProvider = DoubleCheck.provider(ProvideNavigatorFactory.create(viewModelModule));
            loggingEnabledProvider = DoubleCheck.provider(ProvideLoggingEnabledFactory.create());
            // Needs loggingEnabledProvider from the line above; the logger is then shared by the
            // network client, request service, analytics tracker, repositories and every GoNext.
            loggerProvider = DoubleCheck.provider(ProvideLoggerFactory.create(contextModule, loggingEnabledProvider));
            // Wraps the given Application so factories can take it as a provider; get() returns
            // that same object each time.
            applicationProvider = InstanceFactory.create(application);
            // Only injectActivity reads this provider.
            imageLoaderProvider = DoubleCheck.provider(ProvideImageLoaderFactory.create(viewModelModule, applicationProvider));
            nativeAuthFlowCoordinatorProvider = DoubleCheck.provider(NativeAuthFlowCoordinatorFactory.create());
            workContextProvider = DoubleCheck.provider(ProvideWorkContextFactory.create(activityModule));
            // Depends on the work context and the logger, so both must be assigned before this
            // line.
            networkClientProvider = DoubleCheck.provider(ProvideNetworkClientFactory.create(workContextProvider, loggerProvider));
            serializerProvider = DoubleCheck.provider(ProvideSerializerFactory.create());
            // Not wrapped in DoubleCheck, so each consumer may get its own executor, but all of
            // them sit on the same cached network client and serializer.
            requestExecutorProvider = RequestExecutorFactory.create(networkClientProvider, serializerProvider);
            // Configuration enters the graph here; the publishable key and account id providers
            // below are derived from it.
            configurationProvider = InstanceFactory.create(configuration);
            publishableKeyProvider = DoubleCheck.provider(ProvidePublishableKeyFactory.create(configurationProvider));
            stripeAccountIdProvider = DoubleCheck.provider(ProvideStripeAccountIdFactory.create(configurationProvider));
            // Combines the two values derived from the configuration. Traced through:
            // configuration feeds publishableKeyProvider and stripeAccountIdProvider, both feed
            // this provider, and it in turn feeds repositoryImplProvider,
            // stripeRequestServiceProvider and both repository providers further down.
            apiRequestOptionsProvider = DoubleCheck.provider(ProvideApiRequestOptionsFactory.create(publishableKeyProvider, stripeAccountIdProvider));
            apiRequestFactoryProvider = DoubleCheck.provider(ProvideApiRequestFactoryFactory.create());
            // Left unwrapped; the line below wraps it so the whole component sees a single
            // SessionRepository even though this factory could build several.
            repositoryImplProvider = RepositoryImplFactory.create(requestExecutorProvider, apiRequestOptionsProvider, apiRequestFactoryProvider);
            sessionRepositoryProvider = DoubleCheck.provider(ProvideSessionRepositoryFactory.create(repositoryImplProvider));
            localeProvider = DoubleCheck.provider(ProvideLocaleFactory.create(contextModule));
            // createNullable is needed because response is the one input that may be null; the
            // plain create used for application and configuration is not used here.
            responseProvider = InstanceFactory.createNullable(response);
            // The request service takes six providers, namely executor, API request factory,
            // options, locale, logger and response, so all of them must already be assigned. The
            // response provider is cast to Factory to match the parameter type.
            stripeRequestServiceProvider = DoubleCheck.provider(ProvideStripeRequestServiceFactory.create(viewModelModule, requestExecutorProvider, apiRequestFactoryProvider, apiRequestOptionsProvider, localeProvider, loggerProvider, (Factory) responseProvider));
            stringProvider = DoubleCheck.provider(ProvideStringFactory.create(applicationProvider));
            // Left unwrapped and only consumed by the analytics tracker on the next line; the
            // component's own createGetManifest builds GetManifest directly from the same three
            // inputs instead of calling this provider.
            getManifestProvider = GetManifestFactory.create(stripeRequestServiceProvider, configurationProvider, stringProvider);
            // Has to come after stringProvider and getManifestProvider, since the GetManifest
            // factory is passed in here after a cast to GetManifestFactory.
            analyticsTrackerProvider = DoubleCheck.provider(ProvideAnalyticsTrackerFactory.create(applicationProvider, loggerProvider, (GetManifestFactory) getManifestProvider, localeProvider, configurationProvider, networkClientProvider));
            // The institutions repository reuses the same executor, API request factory and
            // options as the request service, but has no logger.
            institutionsRepositoryProvider = DoubleCheck.provider(ProvideInstitutionsRepositoryFactory.create(viewModelModule, requestExecutorProvider, apiRequestFactoryProvider, apiRequestOptionsProvider));
            // Same three request inputs as the institutions repository, in a different order, plus
            // the logger.
            accountsRepositoryProvider = DoubleCheck.provider(ProvideAccountsRepositoryFactory.create(viewModelModule, requestExecutorProvider, apiRequestOptionsProvider, apiRequestFactoryProvider, loggerProvider));
        }

        /**
         * Each call wraps the cached SessionRepository in a new FetchSession, so many FetchSession
         * objects can share one repository.
         */
        public final FetchSession createFetchSession() {
            return new FetchSession((SessionRepository) sessionRepositoryProvider.get());
        }

        public final CompleteSession createCompleteSession() {
            // Builds its own FetchSession through createFetchSession, so both the CompleteSession
            // and its FetchSession use the same cached SessionRepository. Example: two calls yield
            // two CompleteSession objects and two FetchSession objects, but one repository.
            return new CompleteSession((SessionRepository) sessionRepositoryProvider.get(), createFetchSession(), configuration);
        }

        /**
         * A new UriUtils per call, all sharing the cached logger.
         */
        public final UriUtils createUriUtils() {
            return new UriUtils((Logger) loggerProvider.get());
        }

        public final GetManifest createGetManifest() {
            // Builds GetManifest from the cached request service, the configuration field and the
            // cached string, the same inputs given to getManifestProvider's factory.
            return new GetManifest((StripeRequestService) stripeRequestServiceProvider.get(), configuration, (String) stringProvider.get());
        }

        @Override
        public NativeSheetViewModel viewModel() {
            // Passes the component itself as the first argument, next to the shared coordinator,
            // tracker, logger and string and a fresh UriUtils and CompleteSession. Each call
            // therefore returns a new view model, although all of them share the same cached
            // collaborators.
            return new NativeSheetViewModel(this,
                    (NativeAuthFlowCoordinator) nativeAuthFlowCoordinatorProvider.get(),
                    createUriUtils(),
                    createCompleteSession(),
                    (AnalyticsTracker) analyticsTrackerProvider.get(),
                    (Logger) loggerProvider.get(),
                    (String) stringProvider.get(),
                    navigationManager);
        }

        @Override
        public SheetSubcomponent.Builder sheetSubcomponentBuilder() {
            // A new builder per call, each bound to this component; the state is supplied later
            // through initialState.
            return new SheetSubcomponentBuilder(self);
        }

        /**
         * Collects the required SheetState before the sheet subcomponent can be built; the same
         * pattern repeats for every screen below.
         */
        public static final class SheetSubcomponentBuilder implements SheetSubcomponent.Builder {
            public final FinancialConnectionsSheetComponentImpl component;

            public SheetState sheetState;

            private SheetSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public SheetSubcomponentBuilder initialState(SheetState sheetState) {
                // Null is rejected here, so the state stored is always non-null once the setter
                // returns.
                this.sheetState = (SheetState) Preconditions.checkNotNull(sheetState);
                return this;
            }

            @Override
            public SheetSubcomponent build() {
                // Fails if initialState was never called, because sheetState is then still null.
                Preconditions.checkBuilderRequirement(sheetState, SheetState.class);
                return new SheetSubcomponentImpl(component, sheetState);
            }
        }

        /**
         * Owns no providers; every shared dependency is read from component, so subcomponents of
         * one parent see the same cached objects.
         */
        public static final class SheetSubcomponentImpl implements SheetSubcomponent {
            public final FinancialConnectionsSheetComponentImpl component;

            public final SheetSubcomponentImpl self = this;

            public final SheetState sheetState;

            private SheetSubcomponentImpl(FinancialConnectionsSheetComponentImpl component, SheetState sheetState) {
                this.component = component;
                this.sheetState = sheetState;
            }

            /**
             * GetCachedAccounts and PollAccounts below are both built on the one cached accounts
             * repository and the parent's configuration.
             */
            public final GetCachedAccounts createGetCachedAccounts() {
                return new GetCachedAccounts((AccountsRepository) component.accountsRepositoryProvider.get(), component.configuration);
            }

            public final GoNext createGoNext() {
                return new GoNext((Navigator) component.navigatorProvider.get(), (Logger) component.loggerProvider.get());
            }

            public final PollAccounts createPollAccounts() {
                return new PollAccounts((AccountsRepository) component.accountsRepositoryProvider.get(), component.configuration);
            }

            @Override
            public SheetViewModel viewModel() {
                // Each call creates fresh PollAccounts, GetCachedAccounts, GetManifest and GoNext
                // helpers, while the tracker, navigator and logger come from the parent's cached
                // providers.
                return new SheetViewModel(sheetState,
                        createPollAccounts(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        createGetCachedAccounts(),
                        (Navigator) component.navigatorProvider.get(),
                        component.createGetManifest(),
                        createGoNext(),
                        (Logger) component.loggerProvider.get());
            }
        }

        @Override
        public LinkSubcomponent.Builder linkSubcomponentBuilder() {
            // Same pattern as the sheet builder, but requiring a LinkState.
            return new LinkSubcomponentBuilder(self);
        }

        public static final class LinkSubcomponentBuilder implements LinkSubcomponent.Builder {
            public final FinancialConnectionsSheetComponentImpl component;

            public LinkState linkState;

            private LinkSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public LinkSubcomponentBuilder initialState(LinkState linkState) {
                // Null state is rejected as soon as it is set.
                this.linkState = (LinkState) Preconditions.checkNotNull(linkState);
                return this;
            }

            @Override
            public LinkSubcomponent build() {
                // build() fails when initialState was skipped and linkState is still null.
                Preconditions.checkBuilderRequirement(linkState, LinkState.class);
                return new LinkSubcomponentImpl(component, linkState);
            }
        }

        /**
         * Like the sheet subcomponent, but it also hands the shared NativeAuthFlowCoordinator to
         * its view model and needs no cached-account lookup.
         */
        public static final class LinkSubcomponentImpl implements LinkSubcomponent {
            public final FinancialConnectionsSheetComponentImpl component;

            public final LinkSubcomponentImpl self = this;

            public final LinkState linkState;

            private LinkSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                         LinkState linkState) {
                this.component = component;
                this.linkState = linkState;
            }

            public final GoNext createGoNext() {
                return new GoNext((Navigator) component.navigatorProvider.get(), (Logger) component.loggerProvider.get());
            }

            public final PollAccounts createPollAccounts() {
                return new PollAccounts((AccountsRepository) component.accountsRepositoryProvider.get(), component.configuration);
            }

            @Override
            public LinkViewModel viewModel() {
                // Fresh PollAccounts, GetManifest and GoNext per call; the coordinator, tracker
                // and logger are the parent's shared instances.
                return new LinkViewModel(linkState,
                        (NativeAuthFlowCoordinator) component.nativeAuthFlowCoordinatorProvider.get(),
                        createPollAccounts(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        component.createGetManifest(),
                        createGoNext(),
                        (Logger) component.loggerProvider.get());
            }
        }

        @Override
        public com.stripe.android.financialconnections.features.partnerauth.c.a partnerAuthSubcomponentBuilder() {
            return new PartnerAuthSubcomponentBuilder(self);
        }

        /**
         * The setter here is named a and plays the role that initialState plays in the other
         * builders.
         */
        public static final class PartnerAuthSubcomponentBuilder implements com.stripe.android.financialconnections.features.partnerauth.c.a {
            public final FinancialConnectionsSheetComponentImpl component;

            public PartnerAuthState pane;

            private PartnerAuthSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public PartnerAuthSubcomponentBuilder a(PartnerAuthState pane) {
                // Rejects null at set time, so the stored pane is never null afterwards.
                this.pane = (PartnerAuthState) Preconditions.checkNotNull(pane);
                return this;
            }

            @Override
            public com.stripe.android.financialconnections.features.partnerauth.c build() {
                // build() fails if a was never called.
                Preconditions.checkBuilderRequirement(pane, PartnerAuthState.class);
                return new PartnerAuthSubcomponentImpl(component, pane);
            }
        }

        /**
         * Builds the most heavily wired product: six helper objects are created per request, all
         * drawing on the parent's request service, session repository, coordinator, navigator and
         * logger.
         */
        public static final class PartnerAuthSubcomponentImpl implements com.stripe.android.financialconnections.features.partnerauth.c {
            public final FinancialConnectionsSheetComponentImpl component;

            public final PartnerAuthSubcomponentImpl self = this;

            public final PartnerAuthState pane;

            private PartnerAuthSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                                PartnerAuthState pane) {
                this.component = component;
                this.pane = pane;
            }

            /**
             * Returns a new domain.b built from the shared coordinator, the shared request service
             * and the configuration.
             */
            public final com.stripe.android.financialconnections.domain.b createCompleteAuthSession() {
                return new com.stripe.android.financialconnections.domain.b((NativeAuthFlowCoordinator) component.nativeAuthFlowCoordinatorProvider.get(), (StripeRequestService) component.stripeRequestServiceProvider.get(), component.configuration);
            }

            /**
             * Takes the logger in addition to the request service and configuration that the
             * session creator below also uses.
             */
            public final AuthSessionEventPoster createAuthSessionEventPoster() {
                return new AuthSessionEventPoster((StripeRequestService) component.stripeRequestServiceProvider.get(), (Logger) component.loggerProvider.get(), component.configuration);
            }

            /**
             * Needs the cached string from the parent alongside the request service and
             * configuration.
             */
            public final AuthSessionCreator createAuthSessionCreator() {
                return new AuthSessionCreator((StripeRequestService) component.stripeRequestServiceProvider.get(), component.configuration, (String) component.stringProvider.get());
            }

            /**
             * Takes the same three inputs, in the same order, as createCompleteAuthSession, but
             * builds a domain.a.
             */
            public final com.stripe.android.financialconnections.domain.a createCancelAuthSession() {
                return new com.stripe.android.financialconnections.domain.a((NativeAuthFlowCoordinator) component.nativeAuthFlowCoordinatorProvider.get(), (StripeRequestService) component.stripeRequestServiceProvider.get(), component.configuration);
            }

            /**
             * Unlike the other helpers here, this one is built on the session repository rather
             * than the request service.
             */
            public final OAuthResultsPoller createOAuthResultsPoller() {
                return new OAuthResultsPoller((SessionRepository) component.sessionRepositoryProvider.get(), component.configuration);
            }

            public final GoNext createGoNext() {
                return new GoNext((Navigator) component.navigatorProvider.get(), (Logger) component.loggerProvider.get());
            }

            @Override
            public com.stripe.android.financialconnections.features.partnerauth.d a() {
                // Thirteen arguments: five new helpers from this subcomponent, a new UriUtils and
                // GetManifest from the parent, a new GoNext, the poller, the shared tracker,
                // string, navigator and logger, and the pane last.
                return new com.stripe.android.financialconnections.features.partnerauth.d(createCompleteAuthSession(),
                        createAuthSessionCreator(),
                        createCancelAuthSession(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        (String) component.stringProvider.get(),
                        component.createUriUtils(),
                        createAuthSessionEventPoster(),
                        component.createGetManifest(),
                        createGoNext(),
                        (Navigator) component.navigatorProvider.get(),
                        createOAuthResultsPoller(),
                        (Logger) component.loggerProvider.get(),
                        pane);
            }
        }

        /**
         * Lets the activity receive its dependencies from this component.
         */
        @Override
        public void inject(FinancialConnectionsSheetNativeActivity activity) {
            // Delegates to injectActivity and discards the returned instance, which is the same
            // activity that was passed in.
            injectActivity(activity);
        }

        @Override
        public AuthFlowSubcomponent.Builder authFlowSubcomponentBuilder() {
            // New builder per call, requiring an AuthFlowState before build().
            return new AuthFlowSubcomponentBuilder(self);
        }

        public static final class AuthFlowSubcomponentBuilder implements AuthFlowSubcomponent.Builder {
            public final FinancialConnectionsSheetComponentImpl component;

            public AuthFlowState authFlowState;

            private AuthFlowSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public AuthFlowSubcomponentBuilder initialState(AuthFlowState authFlowState) {
                // Null is rejected when the state is set.
                this.authFlowState = (AuthFlowState) Preconditions.checkNotNull(authFlowState);
                return this;
            }

            @Override
            public AuthFlowSubcomponent build() {
                // build() fails if initialState was never called.
                Preconditions.checkBuilderRequirement(authFlowState, AuthFlowState.class);
                return new AuthFlowSubcomponentImpl(component, authFlowState);
            }
        }

        /**
         * Holds the parent and the auth flow state, and builds a fresh FetchAuthFlowSession and
         * GoNext for each view model.
         */
        public static final class AuthFlowSubcomponentImpl implements AuthFlowSubcomponent {
            public final FinancialConnectionsSheetComponentImpl component;

            public final AuthFlowSubcomponentImpl self = this;

            public final AuthFlowState authFlowState;

            private AuthFlowSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                             AuthFlowState authFlowState) {
                this.component = component;
                this.authFlowState = authFlowState;
            }

            public final FetchAuthFlowSession createFetchAuthFlowSession() {
                // Uses only the shared request service and the configuration.
                return new FetchAuthFlowSession((StripeRequestService) component.stripeRequestServiceProvider.get(), component.configuration);
            }

            public final GoNext createGoNext() {
                return new GoNext((Navigator) component.navigatorProvider.get(), (Logger) component.loggerProvider.get());
            }

            @Override
            public AuthFlowViewModel viewModel() {
                // State first, then the new FetchAuthFlowSession, the shared coordinator and
                // tracker, a new GoNext and the shared logger.
                return new AuthFlowViewModel(authFlowState,
                        createFetchAuthFlowSession(),
                        (NativeAuthFlowCoordinator) component.nativeAuthFlowCoordinatorProvider.get(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        createGoNext(),
                        (Logger) component.loggerProvider.get());
            }
        }

        @Override
        public com.stripe.android.financialconnections.features.consent.d.a consentSubcomponentBuilder() {
            return new ConsentSubcomponentBuilder(self);
        }

        /**
         * Uses the setter a for its ConsentState, as the other single-letter builders do.
         */
        public static final class ConsentSubcomponentBuilder implements com.stripe.android.financialconnections.features.consent.d.a {
            public final FinancialConnectionsSheetComponentImpl component;

            public ConsentState pane;

            private ConsentSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public ConsentSubcomponentBuilder a(ConsentState pane) {
                // The stored pane is never null once this returns.
                this.pane = (ConsentState) Preconditions.checkNotNull(pane);
                return this;
            }

            @Override
            public com.stripe.android.financialconnections.features.consent.d build() {
                // build() fails if a was never called.
                Preconditions.checkBuilderRequirement(pane, ConsentState.class);
                return new ConsentSubcomponentImpl(component, pane);
            }
        }

        /**
         * Creates three helpers per request, all built on the parent's request service and
         * configuration, and hands them to a consent.e together with the shared collaborators.
         */
        public static final class ConsentSubcomponentImpl implements com.stripe.android.financialconnections.features.consent.d {
            public final FinancialConnectionsSheetComponentImpl component;

            public final ConsentSubcomponentImpl self = this;

            public final ConsentState pane;

            private ConsentSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                            ConsentState pane) {
                this.component = component;
                this.pane = pane;
            }

            public final AcceptConsent createAcceptConsent() {
                return new AcceptConsent((StripeRequestService) component.stripeRequestServiceProvider.get(), component.configuration);
            }

            public final GoNext createGoNext() {
                return new GoNext((Navigator) component.navigatorProvider.get(), (Logger) component.loggerProvider.get());
            }

            public final RefreshManifest createRefreshManifest() {
                // Built from the same three inputs as the parent's GetManifest, but created here
                // anew for each consent product.
                return new RefreshManifest((StripeRequestService) component.stripeRequestServiceProvider.get(), component.configuration, (String) component.stringProvider.get());
            }

            @Override
            public com.stripe.android.financialconnections.features.consent.e a() {
                // The pane comes first, followed by the new AcceptConsent, GoNext and
                // RefreshManifest, the shared navigator and tracker, a new UriUtils from the
                // parent and the shared logger.
                return new com.stripe.android.financialconnections.features.consent.e(pane,
                        createAcceptConsent(),
                        createGoNext(),
                        createRefreshManifest(),
                        (Navigator) component.navigatorProvider.get(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        component.createUriUtils(),
                        (Logger) component.loggerProvider.get());
            }
        }

        @Override
        public com.stripe.android.financialconnections.features.accountpicker.b.a accountPickerSubcomponentBuilder() {
            // New builder per call; it needs an AccountPickerState set through a before build().
            return new AccountPickerSubcomponentBuilder(self);
        }

        public static final class AccountPickerSubcomponentBuilder implements com.stripe.android.financialconnections.features.accountpicker.b.a {
            public final FinancialConnectionsSheetComponentImpl component;

            public AccountPickerState pane;

            private AccountPickerSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public AccountPickerSubcomponentBuilder a(AccountPickerState pane) {
                // Null panes are rejected at set time.
                this.pane = (AccountPickerState) Preconditions.checkNotNull(pane);
                return this;
            }

            @Override
            public com.stripe.android.financialconnections.features.accountpicker.b build() {
                // build() fails if a was never called.
                Preconditions.checkBuilderRequirement(pane, AccountPickerState.class);
                return new AccountPickerSubcomponentImpl(component, pane);
            }
        }

        /**
         * Its helpers all read the same cached accounts repository, so account selection and
         * polling go through one repository instance per parent component.
         */
        public static final class AccountPickerSubcomponentImpl implements com.stripe.android.financialconnections.features.accountpicker.b {
            public final FinancialConnectionsSheetComponentImpl component;

            public final AccountPickerSubcomponentImpl self = this;

            public final AccountPickerState pane;

            private AccountPickerSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                                  AccountPickerState pane) {
                this.component = component;
                this.pane = pane;
            }

            /**
             * SelectAccounts and PollAuthSessionAccounts take identical inputs: the shared
             * accounts repository and the configuration.
             */
            public final SelectAccounts createSelectAccounts() {
                return new SelectAccounts((AccountsRepository) component.accountsRepositoryProvider.get(), component.configuration);
            }

            public final PollAuthSessionAccounts createPollAuthSessionAccounts() {
                return new PollAuthSessionAccounts((AccountsRepository) component.accountsRepositoryProvider.get(), component.configuration);
            }

            public final GoNext createGoNext() {
                return new GoNext((Navigator) component.navigatorProvider.get(), (Logger) component.loggerProvider.get());
            }

            @Override
            public com.stripe.android.financialconnections.features.accountpicker.c a() {
                // Of all the subcomponents, this is the only product that receives the cached
                // Locale directly; the others reach the locale only through the request service or
                // the tracker.
                return new com.stripe.android.financialconnections.features.accountpicker.c(pane,
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        createPollAuthSessionAccounts(),
                        component.createGetManifest(),
                        createGoNext(),
                        (Locale) component.localeProvider.get(),
                        (Navigator) component.navigatorProvider.get(),
                        (Logger) component.loggerProvider.get(),
                        createSelectAccounts());
            }
        }

        @Override
        public com.stripe.android.financialconnections.features.institutionpicker.b.a institutionPickerSubcomponentBuilder() {
            // New builder per call; it needs an institutionpicker.a set through a.
            return new InstitutionPickerSubcomponentBuilder(self);
        }

        public static final class InstitutionPickerSubcomponentBuilder implements com.stripe.android.financialconnections.features.institutionpicker.b.a {
            public final FinancialConnectionsSheetComponentImpl component;

            public com.stripe.android.financialconnections.features.institutionpicker.a pane;

            private InstitutionPickerSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public InstitutionPickerSubcomponentBuilder a(com.stripe.android.financialconnections.features.institutionpicker.a pane) {
                // The pane value is checked for null before it is stored.
                this.pane = (com.stripe.android.financialconnections.features.institutionpicker.a) Preconditions.checkNotNull(pane);
                return this;
            }

            @Override
            public com.stripe.android.financialconnections.features.institutionpicker.b build() {
                // build() fails if a was never called.
                Preconditions.checkBuilderRequirement(pane, com.stripe.android.financialconnections.features.institutionpicker.a.class);
                return new InstitutionPickerSubcomponentImpl(component, pane);
            }
        }

        /**
         * Creates two helpers on the shared institutions repository and one on the shared request
         * service for each product it builds.
         */
        public static final class InstitutionPickerSubcomponentImpl implements com.stripe.android.financialconnections.features.institutionpicker.b {
            public final FinancialConnectionsSheetComponentImpl component;

            public final InstitutionPickerSubcomponentImpl self = this;

            public final com.stripe.android.financialconnections.features.institutionpicker.a pane;

            private InstitutionPickerSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                                      com.stripe.android.financialconnections.features.institutionpicker.a pane) {
                this.component = component;
                this.pane = pane;
            }

            /**
             * InstitutionSearch and FeaturedInstitutionsFetcher below both wrap the same cached
             * institutions repository.
             */
            public final InstitutionSearch createInstitutionSearch() {
                return new InstitutionSearch((InstitutionsRepository) component.institutionsRepositoryProvider.get());
            }

            public final FeaturedInstitutionsFetcher createFeaturedInstitutionsFetcher() {
                return new FeaturedInstitutionsFetcher((InstitutionsRepository) component.institutionsRepositoryProvider.get());
            }

            public final ManifestUpdater createManifestUpdater() {
                // Needs only the shared request service, with no configuration.
                return new ManifestUpdater((StripeRequestService) component.stripeRequestServiceProvider.get());
            }

            @Override
            public com.stripe.android.financialconnections.features.institutionpicker.c a() {
                // The configuration is passed first and the pane last, the reverse of most other
                // products here, which take their state first.
                return new com.stripe.android.financialconnections.features.institutionpicker.c(component.configuration,
                        createInstitutionSearch(),
                        createFeaturedInstitutionsFetcher(),
                        component.createGetManifest(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        (Navigator) component.navigatorProvider.get(),
                        createManifestUpdater(),
                        (Logger) component.loggerProvider.get(),
                        pane);
            }
        }

        @Override
        public ResultSubcomponent.Builder resultSubcomponentBuilder() {
            // New builder per call, requiring a ResultState.
            return new ResultSubcomponentBuilder(self);
        }

        public static final class ResultSubcomponentBuilder implements ResultSubcomponent.Builder {
            public final FinancialConnectionsSheetComponentImpl component;

            public ResultState resultState;

            private ResultSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public ResultSubcomponentBuilder initialState(ResultState resultState) {
                // Null state is rejected when it is set.
                this.resultState = (ResultState) Preconditions.checkNotNull(resultState);
                return this;
            }

            @Override
            public ResultSubcomponent build() {
                // build() fails if initialState was never called.
                Preconditions.checkBuilderRequirement(resultState, ResultState.class);
                return new ResultSubcomponentImpl(component, resultState);
            }
        }

        /**
         * Holds only the parent and the result state; completing the session goes through the
         * parent's createCompleteSession.
         */
        public static final class ResultSubcomponentImpl implements ResultSubcomponent {
            public final FinancialConnectionsSheetComponentImpl component;

            public final ResultSubcomponentImpl self = this;

            public final ResultState resultState;

            private ResultSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                           ResultState resultState) {
                this.component = component;
                this.resultState = resultState;
            }

            @Override
            public ResultViewModel viewModel() {
                // Each view model gets its own CompleteSession, and with it its own FetchSession,
                // both on the shared SessionRepository.
                return new ResultViewModel(resultState,
                        component.createCompleteSession(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        (NativeAuthFlowCoordinator) component.nativeAuthFlowCoordinatorProvider.get(),
                        (Logger) component.loggerProvider.get());
            }
        }

        @Override
        public ModalSubcomponent.Builder modalSubcomponentBuilder() {
            // New builder per call, requiring a ModalState.
            return new ModalSubcomponentBuilder(self);
        }

        public static final class ModalSubcomponentBuilder implements ModalSubcomponent.Builder {
            public final FinancialConnectionsSheetComponentImpl component;

            public ModalState modalState;

            private ModalSubcomponentBuilder(FinancialConnectionsSheetComponentImpl component) {
                this.component = component;
            }

            @Override
            public ModalSubcomponentBuilder initialState(ModalState modalState) {
                // Null state is rejected at set time.
                this.modalState = (ModalState) Preconditions.checkNotNull(modalState);
                return this;
            }

            @Override
            public ModalSubcomponent build() {
                // build() fails if initialState was never called.
                Preconditions.checkBuilderRequirement(modalState, ModalState.class);
                return new ModalSubcomponentImpl(component, modalState);
            }
        }

        /**
         * Combines cached-account lookup, manifest fetching and session completion in one product,
         * all taken from the parent's shared providers.
         */
        public static final class ModalSubcomponentImpl implements ModalSubcomponent {
            public final FinancialConnectionsSheetComponentImpl component;

            public final ModalSubcomponentImpl self = this;

            public final ModalState modalState;

            private ModalSubcomponentImpl(FinancialConnectionsSheetComponentImpl component,
                                          ModalState modalState) {
                this.component = component;
                this.modalState = modalState;
            }

            public final GetCachedAccounts createGetCachedAccounts() {
                return new GetCachedAccounts((AccountsRepository) component.accountsRepositoryProvider.get(), component.configuration);
            }

            @Override
            public ModalViewModel viewModel() {
                // A fresh GetCachedAccounts, GetManifest and CompleteSession are built per call;
                // the tracker, logger, navigator and coordinator are shared.
                return new ModalViewModel(modalState,
                        createGetCachedAccounts(),
                        component.createGetManifest(),
                        (AnalyticsTracker) component.analyticsTrackerProvider.get(),
                        (Logger) component.loggerProvider.get(),
                        (Navigator) component.navigatorProvider.get(),
                        component.createCompleteSession(),
                        (NativeAuthFlowCoordinator) component.nativeAuthFlowCoordinatorProvider.get());
            }
        }

        /**
         * Sets three members on the activity from the cached providers and returns the same
         * instance. It is the only reader of imageLoaderProvider, so the activity shares its
         * navigator and logger with every view model built from this component.
         */
        public final FinancialConnectionsSheetNativeActivity injectActivity(
                FinancialConnectionsSheetNativeActivity instance) {
            NativeActivityInjector.injectNavigator(instance, (Navigator) navigatorProvider.get());
            NativeActivityInjector.injectLogger(instance, (Logger) loggerProvider.get());
            NativeActivityInjector.injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
            return instance;
        }
    }
}
