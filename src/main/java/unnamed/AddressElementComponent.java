/*
 * Wires the objects behind an address entry flow. AddressComponentBuilder takes a Context and
 * args, and its build() creates AddressElementComponentImpl with new modules; that constructor
 * fills every provider field through initialize. The inject methods hand a controller or a builder
 * provider to the object passed in. Three nested builders create subcomponents that keep a
 * reference to the parent and read its args, context and provider fields, so everything made from
 * one component draws on the same provider objects. Builders that take values need their required
 * setters called before build().
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.stripe.android.model.StripeIntent;
import com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract$Args;
import com.stripe.android.paymentsheet.addresselement.AutocompleteViewModel;
import com.stripe.android.paymentsheet.addresselement.k;
import com.stripe.android.ui.core.FormController;
import com.stripe.android.uicore.elements.IdentifierSpec;

import java.util.Map;
import java.util.Set;

public final class AddressElementComponent {

    private AddressElementComponent() {}

    /**
     * Each call returns a new builder, so each component built from it gets its own modules and
     * providers.
     */
    public static BaseAddressElementComponent.Builder builder() {
        return new AddressComponentBuilder();
    }

    /**
     * The provider fields are public because the nested subcomponent classes read them directly;
     * all of them are assigned once, in initialize, during construction.
     */
    public static final class AddressElementComponentImpl extends BaseAddressElementComponent {

        /**
         * A field initializer runs before the constructor body, so self already refers to this
         * component when initialize creates the anonymous providers that hand it to new builders.
         */
        public final AddressElementComponentImpl self = this;
        public Provider2<com.stripe.android.paymentsheet.addresselement.a>
                addressElementProvider;
        public final Context context;
        public Provider2<AddressElementSubcomponent.Builder> addressElementSubcomponentBuilderProvider;
        public Provider2<AutocompleteSubcomponent.Builder>
                autocompleteSubcomponentBuilderProvider;
        public Provider2 dispatcherProvider;
        public Provider2 workContextProvider;
        public Provider2 commonDependencyProvider;
        public Provider2 repositoryProvider;
        public Provider2 contextProvider;
        public Provider2 argsProvider;
        public Provider2 configProvider;
        public Provider2 dataSourceProvider;
        public Provider2 interactorProvider;
        public Provider2<AddressInteractor> addressInteractorProvider;
        public Provider2<FormControllerSubcomponent.FormControllerSubcomponentBuilder> formControllerSubcomponentBuilderProvider;

        public Provider2<AutocompleteClient> autocompleteClientProvider;
        public Provider2 resourceLoaderProvider;
        public Provider2<FormRepository> formRepositoryProvider;
        /**
         * Kept so every subcomponent passes the same args object to what it builds.
         */
        public final AddressElementActivityContract$Args args;

        private AddressElementComponentImpl(
                CommonModule commonModule,
                CoroutineModule coroutineModule,
                AddressElementModule addressElementModule,
                Context contextParam,
                AddressElementActivityContract$Args argsParam) {
            // Both fields are set before initialize runs, although initialize itself reads the
            // parameters rather than these fields.
            this.args = argsParam;
            this.context = contextParam;
            initialize(commonModule, coroutineModule, addressElementModule, contextParam, argsParam);
        }

        public final com.stripe.android.paymentsheet.addresselement.c createAddressElementController() {
            // A new controller is made on each call, but it wraps whatever
            // addressElementProvider.get() returns.
            return new com.stripe.android.paymentsheet.addresselement.c(addressElementProvider.get());
        }

        public final void initialize(
                final CommonModule commonModule,
                final CoroutineModule coroutineModule,
                final AddressElementModule addressElementModule,
                final Context contextParam,
                final AddressElementActivityContract$Args argsParam) {
            // Assignment order follows the dependencies: each factory below receives provider
            // fields set earlier in this method, so moving a line above a field it reads would
            // pass null into that factory.
            this.addressElementProvider =
                    DoubleCheck.provider(AddressElementFactory.create());
            // This provider, like the autocomplete and form-controller builder providers, returns
            // a new builder bound to self on every get(), so builders are not shared between
            // callers.
            this.addressElementSubcomponentBuilderProvider =
                    new Provider2<AddressElementSubcomponent.Builder>() {
                        @Override
                        public AddressElementSubcomponent.Builder get() {
                            return new AddressElementSubcomponentBuilder(self);
                        }
                    };
            this.autocompleteSubcomponentBuilderProvider =
                    new Provider2<AutocompleteSubcomponent.Builder>() {
                        @Override
                        public AutocompleteSubcomponent.Builder get() {
                            return new AutocompleteSubcomponentBuilder(self);
                        }
                    };
            this.dispatcherProvider = DoubleCheck.provider(DispatcherFactory.create());
            this.workContextProvider = DoubleCheck.provider(WorkContextFactory.create(coroutineModule, dispatcherProvider));
            this.commonDependencyProvider = DoubleCheck.provider(CommonDependencyFactory.create(commonModule));
            this.repositoryProvider = RepositoryFactory.create(workContextProvider, commonDependencyProvider);
            // Context and args are wrapped with InstanceFactory so they can be passed to the
            // factories below in the same provider form as the other dependencies.
            this.contextProvider = InstanceFactory.create(contextParam);
            this.argsProvider = InstanceFactory.create(argsParam);
            this.configProvider =
                    DoubleCheck.provider(
                            ConfigFactory.create(addressElementModule, argsProvider));
            this.dataSourceProvider =
                    DoubleCheck.provider(
                            DataSourceFactory.create(addressElementModule, contextProvider, configProvider));
            this.interactorProvider =
                    DoubleCheck.provider(
                            InteractorFactory.create(repositoryProvider, dataSourceProvider, commonDependencyProvider));
            this.addressInteractorProvider =
                    DoubleCheck.provider(
                            AddressInteractorFactory.create(addressElementModule, interactorProvider));
            this.formControllerSubcomponentBuilderProvider =
                    new Provider2<
                            FormControllerSubcomponent
                                    .FormControllerSubcomponentBuilder>() {
                        @Override
                        public FormControllerSubcomponent.FormControllerSubcomponentBuilder get() {
                            return new FormControllerSubcomponentBuilder(self);
                        }
                    };
            this.autocompleteClientProvider =
                    DoubleCheck.provider(
                            AutocompleteClientFactory.create(
                                    addressElementModule, contextProvider, argsProvider));
            this.resourceLoaderProvider = DoubleCheck.provider(ResourceLoaderFactory.create(contextProvider));
            // FormControllerSubcomponentImpl reads this field when it builds form elements, so it
            // must be set before any form controller is requested.
            this.formRepositoryProvider = DoubleCheck.provider(FormRepositoryFactory.create(resourceLoaderProvider, commonDependencyProvider));
        }

        public final com.stripe.android.paymentsheet.addresselement.c.a injectAddressElementActivity(
                com.stripe.android.paymentsheet.addresselement.c.a instance) {
            // Hands a newly created controller to d.a together with the instance, then returns
            // that same instance.
            com.stripe.android.paymentsheet.addresselement.d.a(instance, createAddressElementController());
            return instance;
        }

        @Override
        public void injectAddressElement(com.stripe.android.paymentsheet.addresselement.c.a injectable) {
            // Delegates and drops the return value, which is just the argument.
            injectAddressElementActivity(injectable);
        }

        public final com.stripe.android.paymentsheet.addresselement.j.c injectAddressElementViewModel(
                com.stripe.android.paymentsheet.addresselement.j.c instance) {
            // Passes the builder provider to k.a rather than a built subcomponent; each get() on
            // it yields a new builder.
            k.a(instance, addressElementSubcomponentBuilderProvider);
            return instance;
        }

        @Override
        public void injectAddressForm(
                com.stripe.android.paymentsheet.addresselement.j.c injectable) {
            injectAddressElementViewModel(injectable);
        }

        public final AutocompleteViewModel.f injectAutocompleteFragment(
                AutocompleteViewModel.f instance) {
            // Same pattern as injectAddressElementViewModel: the argument receives the
            // autocomplete builder provider through h.a.
            com.stripe.android.paymentsheet.addresselement.h.a(instance, autocompleteSubcomponentBuilderProvider);
            return instance;
        }

        @Override
        public void injectAutocomplete(AutocompleteViewModel.f fragment) {
            injectAutocompleteFragment(fragment);
        }
    }

    /**
     * Its constructor is private, so instances come only from AddressElementComponent.builder().
     */
    public static final class AddressComponentBuilder
            implements BaseAddressElementComponent.Builder {

        public Context context;

        public AddressElementActivityContract$Args args;

        @Override
        public AddressComponentBuilder setContext(Context context) {
            // Both setters pass their value through Preconditions.checkNotNull before storing it,
            // and build() checks again that both were set.
            this.context = (Context) Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public AddressComponentBuilder setArgs(AddressElementActivityContract$Args args) {
            this.args = (AddressElementActivityContract$Args) Preconditions.checkNotNull(args);
            return this;
        }

        @Override
        public BaseAddressElementComponent build() {
            Preconditions.checkBuilderRequirement(context, Context.class);
            Preconditions.checkBuilderRequirement(args, AddressElementActivityContract$Args.class);
            // New CommonModule, CoroutineModule and AddressElementModule instances are made on
            // each build(), so two builds never share module state.
            return new AddressElementComponentImpl(new CommonModule(), new CoroutineModule(), new AddressElementModule(), context, args);
        }

        private AddressComponentBuilder() {}
    }

    /**
     * Takes no inputs, so build() can be called right away; each call gives a new subcomponent
     * tied to the same parent.
     */
    public static final class AddressElementSubcomponentBuilder
        implements AddressElementSubcomponent.Builder {

        public final AddressElementComponentImpl componentImpl;
        private AddressElementSubcomponentBuilder(AddressElementComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AddressElementSubcomponent build() {
            return new AddressElementSubcomponentImpl(componentImpl);
        }
    }

    /**
     * Needs an Application and an autocomplete argument object before build(); each goes through
     * checkNotNull in its setter and through a builder requirement check in build().
     */
    public static final class AutocompleteSubcomponentBuilder
        implements AutocompleteSubcomponent.Builder {

        public final AddressElementComponentImpl componentImpl;
        public Application application;
        public AutocompleteViewModel.c autocompleteArgs;

        private AutocompleteSubcomponentBuilder(AddressElementComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public AutocompleteSubcomponentBuilder setApplication(Application application) {
            this.application = (Application) Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AutocompleteSubcomponentBuilder setAutocompleteArgs(AutocompleteViewModel.c arg) {
            this.autocompleteArgs = (AutocompleteViewModel.c) Preconditions.checkNotNull(arg);
            return this;
        }

        @Override
        public AutocompleteSubcomponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            Preconditions.checkBuilderRequirement(autocompleteArgs, AutocompleteViewModel.c.class);
            return new AutocompleteSubcomponentImpl(componentImpl, application, autocompleteArgs);
        }
    }

    public static final class AddressElementSubcomponentImpl
        implements AddressElementSubcomponent {

        public final AddressElementSubcomponentImpl self = this;
        public final AddressElementComponentImpl componentImpl;
        private AddressElementSubcomponentImpl(
                AddressElementComponentImpl componentImpl) {

            this.componentImpl = componentImpl;
        }

        /**
         * Each call returns a new j made from the parent's args, the address element and address
         * interactor from the parent's providers, and the form-controller builder provider itself.
         */
        @Override
        public com.stripe.android.paymentsheet.addresselement.j build() {
            return new com.stripe.android.paymentsheet.addresselement.j(
                    componentImpl.args,
                    componentImpl.addressElementProvider.get(),
                    this.componentImpl.addressInteractorProvider.get(),
                    componentImpl.formControllerSubcomponentBuilderProvider);
        }
    }

    /**
     * build() requires formArguments, initialValues, hiddenIdentifiers, formDependencies and
     * clientSecret; extraValues and stripeIntent are optional.
     */
    public static final class FormControllerSubcomponentBuilder
        implements FormControllerSubcomponent
        .FormControllerSubcomponentBuilder {

        public final AddressElementComponentImpl componentImpl;
        public FormArguments formArguments;

        public Map initialValues;

        public Map extraValues;

        public Set hiddenIdentifiers;

        public FormDependencies formDependencies;

        public StripeIntent stripeIntent;

        public String clientSecret;

        private FormControllerSubcomponentBuilder(AddressElementComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
        @Override
        public FormControllerSubcomponentBuilder setFormArguments(FormArguments formArguments) {
            this.formArguments = (FormArguments) Preconditions.checkNotNull(formArguments);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder setInitialValues(Map initialValues) {
            this.initialValues = (Map) Preconditions.checkNotNull(initialValues);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder setExtraValues(Map extraValues) {
            // Stored without checkNotNull and not checked in build(), so a null extraValues
            // reaches the form elements unchanged.
            this.extraValues = extraValues;
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder setHiddenIdentifiers(Set hiddenIdentifiers) {
            this.hiddenIdentifiers = (Set) Preconditions.checkNotNull(hiddenIdentifiers);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder setFormDependencies(FormDependencies formDependencies) {
            this.formDependencies = (FormDependencies) Preconditions.checkNotNull(formDependencies);
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder setStripeIntent(StripeIntent stripeIntent) {
            // Like extraValues, stripeIntent may stay null through build().
            this.stripeIntent = stripeIntent;
            return this;
        }

        @Override
        public FormControllerSubcomponentBuilder setClientSecret(String clientSecret) {
            this.clientSecret = (String) Preconditions.checkNotNull(clientSecret);
            return this;
        }

        @Override
        public FormControllerSubcomponent build() {
            Preconditions.checkBuilderRequirement(formArguments, FormArguments.class);
            Preconditions.checkBuilderRequirement(initialValues, Map.class);
            Preconditions.checkBuilderRequirement(hiddenIdentifiers, Set.class);
            Preconditions.checkBuilderRequirement(formDependencies, FormDependencies.class);
            Preconditions.checkBuilderRequirement(clientSecret, String.class);
            // The client secret goes last, into the constructor parameter named mementoParam.
            return new FormControllerSubcomponentImpl(componentImpl, formArguments, initialValues,
                    extraValues, hiddenIdentifiers, formDependencies, stripeIntent, clientSecret);
        }
    }

    public static final class AutocompleteSubcomponentImpl
            implements AutocompleteSubcomponent {

        public final AddressElementComponentImpl componentImpl;
        public final Application application;
        public final AutocompleteSubcomponentImpl self = this;
        public final AutocompleteViewModel.c autocompleteArgs;
        private AutocompleteSubcomponentImpl(AddressElementComponentImpl componentImpl, Application applicationParam, AutocompleteViewModel.c autocompleteArgsParam) {

            this.componentImpl = componentImpl;
            this.autocompleteArgs = autocompleteArgsParam;
            this.application = applicationParam;
        }

        /**
         * Builds a new AutocompleteViewModel on each call; only autocompleteArgs and application
         * come from this subcomponent, and the rest comes from the parent's args and providers.
         */
        @Override
        public AutocompleteViewModel viewModel() {
            return new AutocompleteViewModel(
                    componentImpl.args,
                    componentImpl.addressElementProvider.get(),
                    componentImpl.autocompleteClientProvider.get(),
                    autocompleteArgs,
                    componentImpl.addressInteractorProvider.get(),
                    application);
        }
    }

    public static final class FormControllerSubcomponentImpl
            implements FormControllerSubcomponent {

        public final FormArguments formArguments;
        public final Map initialValues;

        public final Map extraValues;

        public final Set hiddenIdentifiers;

        public final AddressElementComponentImpl componentImpl;

        public final StripeIntent stripeIntent;

        public final String clientSecret;

        public final FormControllerSubcomponentImpl self = this;
        private FormControllerSubcomponentImpl(AddressElementComponentImpl componentImpl, FormArguments formArgumentsParam, Map<IdentifierSpec, String> initialValuesParam, Map<IdentifierSpec, String> extraValuesParam, Set<IdentifierSpec> hiddenIdentifiersParam, FormDependencies formDependenciesParam, StripeIntent stripeIntentParam, String mementoParam) {

            this.componentImpl = componentImpl;
            this.formArguments = formArgumentsParam;
            // mementoParam carries the client secret handed over by
            // FormControllerSubcomponentBuilder.build().
            this.clientSecret = mementoParam;
            this.stripeIntent = stripeIntentParam;
            this.initialValues = initialValuesParam;
            this.extraValues = extraValuesParam;
            this.hiddenIdentifiers = hiddenIdentifiersParam;
        }

        @Override
        public FormController formController() {
            // Each call creates a new FormController around newly built form elements.
            return new FormController(formArguments, createFormController());
        }


        /**
         * Combines the parent's form repository and context with this subcomponent's inputs;
         * extraValues and stripeIntent may be null here because the builder does not require them.
         */
        private FormElements createFormController() {
            return FormModule.provideElements(componentImpl.formRepositoryProvider.get(),
                    componentImpl.context,
                    clientSecret,
                    stripeIntent,
                    initialValues,
                    extraValues,
                    hiddenIdentifiers);
        }

    }
}
