/*
 * Dependency graph for the payment sheet. ComponentBuilder collects a Context and a Set, and its
 * build() creates a ComponentImpl whose initialize() wires every provider field in dependency
 * order. Two of those providers hand out fresh subcomponent builders, and the inject methods pass
 * these providers into the injected objects. Each subcomponent builder collects per-screen inputs
 * and builds a subcomponent whose createViewModel() combines them with objects from the parent
 * ComponentImpl's providers. Every subcomponent keeps the ComponentImpl that made it, so all view
 * models from one component draw on the same provider fields.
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

import java.util.Set;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class DaggerPaymentSheetComponent {

  private DaggerPaymentSheetComponent() {
  }

  public static PaymentSheetComponent.Builder builder() {
    // Each call returns a new builder, so builds started separately never share collected inputs.
    return new ComponentBuilder();
  }

  /**
   * Collects the two inputs of the root graph. Its constructor is private, so instances are
   * obtained through builder().
   */
  public static final class ComponentBuilder implements PaymentSheetComponent.Builder {
    public Context context;

    public Set set;

    private ComponentBuilder() {
    }

    @Override
    public ComponentBuilder setContext(Context context) {
      // Each setter passes its argument through Preconditions.checkNotNull before storing it and
      // returns this. Setters can therefore be chained in any order before build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public ComponentBuilder setSet(Set set) {
      this.set = Preconditions.checkNotNull(set);
      return this;
    }

    @Override
    public PaymentSheetComponent build() {
      // Both inputs are checked with checkBuilderRequirement before anything is constructed. Each
      // build() then creates fresh SheetModule, FormModule and CoreModule instances and a new
      // ComponentImpl.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(set, Set.class);
      return new ComponentImpl(
          new SheetModule(),
          new FormModule(),
          new CoreModule(),
          context,
          set
      );
    }
  }

  /**
   * Obtained from paymentOptionBuilderProvider already bound to the parent ComponentImpl. It
   * collects an Application, an owner of type n and the Args from which the payment option view
   * model is built.
   */
  public static final class PaymentOptionSubcomponentBuilder implements PaymentOptionSubcomponent.Builder {
    public final ComponentImpl componentImpl;

    public Application application;

    public n owner;

    public PaymentOptionContract.Args args;

    private PaymentOptionSubcomponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public PaymentOptionSubcomponentBuilder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public PaymentOptionSubcomponentBuilder setOwner(n owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public PaymentOptionSubcomponentBuilder setArgs(PaymentOptionContract.Args args) {
      this.args = Preconditions.checkNotNull(args);
      return this;
    }

    @Override
    public PaymentOptionSubcomponent build() {
      // All three inputs are checked first. The parent componentImpl is passed on so the
      // subcomponent can read the shared providers.
      Preconditions.checkBuilderRequirement(application, Application.class);
      Preconditions.checkBuilderRequirement(owner, n.class);
      Preconditions.checkBuilderRequirement(args, PaymentOptionContract.Args.class);
      return new PaymentOptionSubcomponentImpl(componentImpl, application, owner, args);
    }
  }

  /**
   * Form counterpart, obtained from formBuilderProvider with the parent component and filled with
   * FormArguments and a BooleanFlow.
   */
  public static final class FormSubcomponentBuilder implements FormSubcomponent.Builder {
    public final ComponentImpl componentImpl;

    public FormArguments formArguments;

    public BooleanFlow enabledFlow;

    private FormSubcomponentBuilder(ComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public FormSubcomponentBuilder setFormArguments(FormArguments formArguments) {
      this.formArguments = Preconditions.checkNotNull(formArguments);
      return this;
    }

    @Override
    public FormSubcomponentBuilder setEnabledFlow(BooleanFlow enabledFlow) {
      this.enabledFlow = Preconditions.checkNotNull(enabledFlow);
      return this;
    }

    @Override
    public FormSubcomponent build() {
      Preconditions.checkBuilderRequirement(formArguments, FormArguments.class);
      Preconditions.checkBuilderRequirement(enabledFlow, BooleanFlow.class);
      return new FormSubcomponentImpl(componentImpl, formArguments, enabledFlow);
    }
  }

  /**
   * Owns every shared provider. The provider fields stay null until initialize() runs from the
   * constructor.
   */
  public static final class ComponentImpl extends PaymentSheetComponent {
    public final Context context;

    /**
     * A field initializer runs before the constructor body, so self already refers to this
     * instance when the anonymous providers in initialize() capture it.
     */
    public final ComponentImpl self = this;

    public Provider2 formBuilderProvider;

    public Provider2 paymentOptionBuilderProvider;

    public Provider2 contextProvider;

    public Provider2 savedStateProvider;

    public Provider2 linkLauncherProvider;

    public Provider2 eventReporterProvider;

    public Provider2 applicationProvider;

    public Provider2 coroutineContextProvider;

    public Provider2 functionProvider;

    public Provider2 lifecycleProvider;

    public Provider2 connectivityProvider;

    public Provider2 setProvider;

    public Provider2 viewModelProvider;

    public Provider2 analyticsProvider;

    public Provider2 sheetDependencyProvider;

    public Provider2 formViewModelProvider;

    public Provider2 stateProvider;

    public Provider2 argsProvider;

    public Provider2 paymentOptionProvider;

    public Provider2 workerProvider;

    public Provider2 paymentSheetProvider;

    public Provider2 formsProvider;

    private ComponentImpl(
        SheetModule sheetModule,
        FormModule formModule,
        CoreModule coreModule,
        Context contextParam,
        Set<String> set) {
      // Kept as a plain field because FormSubcomponentImpl.createViewModel reads
      // componentImpl.context directly rather than through contextProvider.
      this.context = contextParam;

      initialize(sheetModule, formModule, coreModule, contextParam, set);

    }

    public final void initialize(final SheetModule sheetModule, final FormModule formModule,
        final CoreModule coreModule, final Context contextParam, final Set set) {
      // These anonymous providers return a new subcomponent builder on every get(), each bound to
      // this component through self.
      this.paymentOptionBuilderProvider = new Provider2<PaymentOptionSubcomponent.Builder>() {
        @Override
        public PaymentOptionSubcomponent.Builder get() {
          return new PaymentOptionSubcomponentBuilder(self);
        }
      };
      this.formBuilderProvider = new Provider2<FormSubcomponent.Builder>() {
        @Override
        public FormSubcomponent.Builder get() {
          return new FormSubcomponentBuilder(self);
        }
      };
      // Order matters from here on: each factory receives earlier provider fields as arguments.
      // Moving a line above an assignment it reads would pass null into that factory; for example,
      // linkLauncherProvider needs contextProvider and savedStateProvider assigned first. Some
      // providers are wrapped with DoubleCheck.provider, and the rest are stored as their factory
      // returns them.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.savedStateProvider = DoubleCheck.provider(FormArgsFactory.create(formModule));
      this.linkLauncherProvider = DoubleCheck.provider(LinkFactory.create(contextProvider, savedStateProvider));
      this.eventReporterProvider = DoubleCheck.provider(SheetFactory.create(sheetModule));
      this.applicationProvider = DoubleCheck.provider(ArgsFactory.create());
      this.coroutineContextProvider = DoubleCheck.provider(StateViewModelFactory.create(coreModule, applicationProvider));
      this.functionProvider = StateFactory.create(coroutineContextProvider, savedStateProvider);
      this.lifecycleProvider = LifecycleFactory.create(contextProvider);
      this.connectivityProvider = ConnectivityStateFactory.create(lifecycleProvider);
      this.setProvider = InstanceFactory.create(set);
      // The object returned by InstanceFactory.create(set) must also be a ValueFactory at runtime.
      // Otherwise initialize() fails here with ClassCastException.
      this.viewModelProvider = ViewModelHolder.create(contextProvider, connectivityProvider, (ValueFactory) setProvider);
      // viewModelProvider is cast to ViewModelHolder in the same way. ClockFactory.create() is
      // made inline and is not kept in a field.
      this.analyticsProvider = DoubleCheck.provider(com.stripe.android.paymentsheet.analytics.b.a(eventReporterProvider, functionProvider, (ViewModelHolder) viewModelProvider, ClockFactory.create(), savedStateProvider));
      this.sheetDependencyProvider = FormDependencyFactory.create(contextProvider, connectivityProvider, savedStateProvider, setProvider, viewModelProvider, functionProvider, coroutineContextProvider);
      this.formViewModelProvider = DoubleCheck.provider(FormViewModelFactory.create(sheetDependencyProvider, lifecycleProvider, coroutineContextProvider, savedStateProvider, setProvider));
      this.stateProvider = DoubleCheck.provider(FormInfoFactory.create(contextProvider));
      this.argsProvider = DoubleCheck.provider(FormStateFactory.create(stateProvider));
      this.paymentOptionProvider = StateSourceFactory.create(lifecycleProvider);
      this.workerProvider = DoubleCheck.provider(FormProvidersFactory.create(formModule));
      this.paymentSheetProvider = DoubleCheck.provider(WorkerFactory.create(stateProvider, savedStateProvider));
      // Assigned last because it reads eleven providers set above, including paymentSheetProvider
      // from the previous line.
      this.formsProvider = DoubleCheck.provider(PaymentSheetFactory.create(contextProvider, setProvider, connectivityProvider, paymentOptionProvider, applicationProvider, savedStateProvider, workerProvider, viewModelProvider, functionProvider, sheetDependencyProvider, paymentSheetProvider));

    }

    @Override
    public void injectPaymentSheet(com.stripe.android.paymentsheet.d.b paymentSheet) {
      injectPaymentSheetFields(paymentSheet);
    }

    @Override
    public void injectFormViewModel(FormViewModel.a builder) {
      injectFormViewModelFields(builder);
    }

    public final com.stripe.android.paymentsheet.d.b injectPaymentSheetFields(com.stripe.android.paymentsheet.d.b instance) {
      // Passes the provider itself, not a built subcomponent, to
      // com.stripe.android.paymentsheet.e.a together with the instance, then returns that same
      // instance.
      com.stripe.android.paymentsheet.e.a(instance, paymentOptionBuilderProvider);
      return instance;
    }

    public final FormViewModel.a injectFormViewModelFields(FormViewModel.a instance) {
      // Same pattern for FormViewModel.a, using formBuilderProvider.
      com.stripe.android.paymentsheet.forms.a.a(instance, formBuilderProvider);
      return instance;
    }
  }

  /**
   * Holds the inputs from its builder plus the parent component, and has no providers of its own.
   */
  public static final class PaymentOptionSubcomponentImpl implements PaymentOptionSubcomponent {
    public final ComponentImpl componentImpl;

    public final PaymentOptionSubcomponentImpl self = this;

    public final PaymentOptionContract.Args args;

    public final Application application;

    public final n owner;

    private PaymentOptionSubcomponentImpl(ComponentImpl componentImpl,
        Application applicationParam, n ownerParam,
        PaymentOptionContract.Args argsParam) {
      this.componentImpl = componentImpl;
      this.args = argsParam;
      this.application = applicationParam;
      this.owner = ownerParam;

    }

    @Override
    public com.stripe.android.paymentsheet.d createViewModel() {
      // Builds a new view model on every call. args, application and owner come from this
      // subcomponent, and the rest come from the parent's providers. The casts, not the field
      // names, show what each provider yields: savedStateProvider is read as a CoroutineContext
      // and coroutineContextProvider as a CoreDependency. A factory whose object does not fit its
      // cast fails here with ClassCastException.
      return new com.stripe.android.paymentsheet.d(args, (Function1) componentImpl.linkLauncherProvider.get(), (EventReporter) componentImpl.analyticsProvider.get(), (SheetRepository) componentImpl.formViewModelProvider.get(), (CoroutineContext) componentImpl.savedStateProvider.get(), application, (CoreDependency) componentImpl.coroutineContextProvider.get(), (ResourceRepository) componentImpl.argsProvider.get(), owner, linkHandler());
    }

    private com.stripe.android.paymentsheet.a linkHandler() {
      // Creates a new com.stripe.android.paymentsheet.a for each view model, from formsProvider's
      // object read as a LinkPaymentLauncher and from the same owner.
      return new com.stripe.android.paymentsheet.a((LinkPaymentLauncher) componentImpl.formsProvider.get(), owner);
    }
  }

  /**
   * Keeps the form inputs from its builder and reads two shared providers plus the raw context
   * from the parent component.
   */
  public static final class FormSubcomponentImpl implements FormSubcomponent {
    public final ComponentImpl componentImpl;

    public final FormSubcomponentImpl self = this;

    public final BooleanFlow enabledFlow;

    public final FormArguments formArguments;

    private FormSubcomponentImpl(ComponentImpl componentImpl,
        FormArguments formArgumentsParam, BooleanFlow<Boolean> enabledFlowParam) {
      this.componentImpl = componentImpl;
      this.formArguments = formArgumentsParam;
      this.enabledFlow = enabledFlowParam;

    }

    @Override
    public FormViewModel createViewModel() {
      // Each call builds a new FormViewModel, with argsProvider read as the ResourceRepository and
      // paymentSheetProvider as the FormRepository.
      return new FormViewModel(componentImpl.context, formArguments, (ResourceRepository) componentImpl.argsProvider.get(), (FormRepository) componentImpl.paymentSheetProvider.get(), enabledFlow);
    }
  }
}
