/*
 * Wires the deactivation feature's object graph. The Builder collects the feature module, the
 * account module and the required DeactivationFeatureDependencies, and initialize builds the
 * provider chain once. The three inject methods then write view-model factories and other
 * collaborators into the activity and two fragments. Providers wrapped with DoubleCheck keep their
 * first result for the life of this component, while the unwrapped ones build on every request.
 * Four view models are reached through a class-keyed map that feeds one ViewModelProvider.Factory.
 */
package by.zalrezo.deactivation.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import app.deactivation2.DeactivationDependencies;
import by.zalrezo.deactivation.backend.DeactivationApi;
import by.zalrezo.deactivation.data.DeactivationRepository;
import by.zalrezo.deactivation.backend.FeedbackApi;
import by.zalrezo.deactivation.data.FeedbackInteractor_Factory;
import by.zalrezo.deactivation.data.FirstDeactivationRepository_Factory;
import by.zalrezo.deactivation.ui.DeactivationActivity;
import by.zalrezo.deactivation.ui.DeactivationActivity_MembersInjector;
import by.zalrezo.deactivation.ui.DeactivationVM;
import by.zalrezo.deactivation.ui.DeactivationVM_Factory;
import by.zalrezo.deactivation.ui.firstdeactivation.FirstDeactivationFragment;
import by.zalrezo.deactivation.ui.firstdeactivation.FirstDeactivationFragment_MembersInjector;
import by.zalrezo.deactivation.ui.firstdeactivation.FirstDeactivationVM;
import by.zalrezo.deactivation.ui.firstdeactivation.FirstDeactivationVM_Factory;
import by.zalrezo.deactivation.ui.ixlevia.IxleViaVM;
import by.zalrezo.deactivation.ui.ixlevia.IxleViaVM_Factory;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsFragment;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsMembersInjector;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsVM;
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsVM_Factory;
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Raw and unchecked warnings are silenced because the view-model map casts typed factories to
 * plain Provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDeactivationComponent extends DeactivationComponent {
  // Kept as a field, unlike the account module, because the inject methods call module methods
  // directly after initialize has finished.
  private DeactivationFeatureModule deactivationFeatureModule;

  // Shared source of NetworkApi for the account interactor and feedback API providers.
  private NetworkApiProvider networkApiProvider;

  // Cached with DoubleCheck, so one AccountInteractor serves every IxleViaVM from this component.
  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private Provider<DeactivationFormUI> provideDeactivationFormUIProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private AppProviderProvider appProvider;

  private Provider<DeactivationDependencies> provideDeactivationDependenciesProvider;

  private Provider<DeactivationApi> provideDeactivationApiProvider;

  private Provider<DeactivationRepository> provideDeactivationRepositoryProvider;

  // The view-model factories are stored unwrapped, so each request builds a new view model.
  private DeactivationReasonsVM_Factory deactivationReasonsVMProvider;

  private Provider<FeedbackApi> provideFeedbackApiProvider;

  private FeedbackInteractor_Factory feedbackInteractorProvider;

  private IxleViaVM_Factory ixleViaVMProvider;

  private FirstDeactivationRepository_Factory firstDeactivationRepositoryProvider;

  private FirstDeactivationVM_Factory firstDeactivationVMProvider;

  // Maps each view-model class to the provider that builds it; filled in initialize with four
  // entries.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  // Private, so instances come only from Builder.build(), which has already filled in defaults and
  // checked the dependencies.
  private DaggerDeactivationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: each provider is created after everything it is handed, because a field read
  // before its assignment is still null and would fail only later, when get() is called. For
  // example, provideDeactivationApiProvider must follow provideDeactivationDependenciesProvider.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.deactivationFeatureModule = builder.deactivationFeatureModule;
    this.networkApiProvider = new NetworkApiProvider(builder.deactivationFeatureDependencies);
    // networkApiProvider must already exist here; DoubleCheck means the account module is asked
    // for an interactor only once, on first use.
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.provideDeactivationFormUIProvider = DoubleCheck.provider(DeactivationFeatureModule_ProvideDeactivationFormUIFactory.create(builder.deactivationFeatureModule));
    this.provideDispatchersProvider = DoubleCheck.provider(DeactivationFeatureModule_ProvideDispatchersProviderFactory.create(builder.deactivationFeatureModule));
    // Left unscoped, so each repository that needs the deactivation API may get a new instance.
    // The app graph (app.di2.AppComponent) serves the network client, the coroutine dispatchers and
    // the screens' feature provider, preferences, account, locale and tracker.
    this.appProvider = new AppProviderProvider(builder.deactivationFeatureDependencies);
    // Cached, so every use in initialize and in the inject methods sees the same
    // DeactivationDependencies object.
    this.provideDeactivationDependenciesProvider = DoubleCheck.provider(DeactivationFeatureModule_ProvideDeactivationDependenciesFactory.create(builder.deactivationFeatureModule, appProvider));
    this.provideDeactivationApiProvider = DeactivationFeatureModule_ProvideDeactivationApiFactory.create(builder.deactivationFeatureModule, provideDeactivationDependenciesProvider);
    // Unwrapped, so each DeactivationReasonsVM gets its own repository, built over the same cached
    // dependencies.
    this.provideDeactivationRepositoryProvider = DeactivationFeatureModule_ProvideDeactivationRepositoryFactory.create(builder.deactivationFeatureModule, provideDeactivationDependenciesProvider, provideDeactivationApiProvider);
    this.deactivationReasonsVMProvider = DeactivationReasonsVM_Factory.create(provideDeactivationFormUIProvider, provideDeactivationRepositoryProvider);
    // Built from NetworkApi directly rather than from DeactivationDependencies, and cached.
    this.provideFeedbackApiProvider = DoubleCheck.provider(DeactivationFeatureModule_ProvideFeedbackApiFactory.create(builder.deactivationFeatureModule, networkApiProvider));
    // FeedbackInteractor itself is not cached, so each IxleViaVM receives a new interactor over
    // the shared feedback API.
    this.feedbackInteractorProvider = FeedbackInteractor_Factory.create(provideDispatchersProvider, provideFeedbackApiProvider);
    this.ixleViaVMProvider = IxleViaVM_Factory.create(provideAccountInteractorProvider, feedbackInteractorProvider);
    // Shares the cached dispatchers with the feedback interactor.
    this.firstDeactivationRepositoryProvider = FirstDeactivationRepository_Factory.create(provideDispatchersProvider, provideDeactivationApiProvider);
    this.firstDeactivationVMProvider = FirstDeactivationVM_Factory.create(firstDeactivationRepositoryProvider);
    // The raw Provider casts let each typed view-model factory fit Provider<ViewModel>, and the 4
    // sizes the map for these entries. DeactivationVM_Factory.create() takes no arguments, so that
    // view model draws nothing from the graph.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(DeactivationReasonsVM.class, (Provider) deactivationReasonsVMProvider).put(IxleViaVM.class, (Provider) ixleViaVMProvider).put(DeactivationVM.class, (Provider) DeactivationVM_Factory.create()).put(FirstDeactivationVM.class, (Provider) firstDeactivationVMProvider).build();
    // Cached, so the activity and both fragments injected by this component share one
    // ViewModelProvider.Factory.
    this.provideViewModelFactoryProvider = DoubleCheck.provider(DeactivationFeatureModule_ProvideViewModelFactoryFactory.create(builder.deactivationFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(DeactivationActivity activity) {
    // All three inject overrides delegate to private helpers that return the instance they filled.
    injectDeactivationActivity(activity);
  }

  @Override
  public void inject(DeactivationReasonsFragment fragment) {
    injectDeactivationReasonsFragment(fragment);
  }

  @Override
  public void inject(FirstDeactivationFragment fragment) {
    injectFirstDeactivationFragment(fragment);
  }

  private DeactivationActivity injectDeactivationActivity(DeactivationActivity instance) {
    DeactivationActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    // RateUs and the mediator are fetched through module methods on every injection, with no
    // caching at this level; both come from the cached dependencies.
    DeactivationActivity_MembersInjector.injectRateUs(instance, DeactivationFeatureModule_ProvideRateUsFactory.proxyProvideRateUs(deactivationFeatureModule, provideDeactivationDependenciesProvider.get()));
    DeactivationActivity_MembersInjector.injectMediator(instance, DeactivationFeatureModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(deactivationFeatureModule, provideDeactivationDependenciesProvider.get()));
    return instance;
  }

  private DeactivationReasonsFragment injectDeactivationReasonsFragment(
      DeactivationReasonsFragment instance) {
    // The reasons fragment gets the widest set: the factory, account info, mediator, locale source
    // and tracker. All but the factory are taken from DeactivationDependencies through a module
    // method.
    DeactivationReasonsMembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    DeactivationReasonsMembersInjector.injectAccountInfo(instance, DeactivationFeatureModule_ProvideAccountInfoFactory.proxyProvideAccountInfo(deactivationFeatureModule, provideDeactivationDependenciesProvider.get()));
    DeactivationReasonsMembersInjector.injectMediator(instance, DeactivationFeatureModule_ProvideFeatureProviderFactory.proxyProvideFeatureProvider(deactivationFeatureModule, provideDeactivationDependenciesProvider.get()));
    DeactivationReasonsMembersInjector.injectLocaleSource(instance, DeactivationFeatureModule_ProvideLocaleSourceFactory.proxyProvideLocaleSource(deactivationFeatureModule, provideDeactivationDependenciesProvider.get()));
    DeactivationReasonsMembersInjector.injectTracker(instance, DeactivationFeatureModule_ProvideAnalyticsTrackerFactory.proxyProvideAnalyticsTracker(deactivationFeatureModule, provideDeactivationDependenciesProvider.get()));
    return instance;
  }

  private FirstDeactivationFragment injectFirstDeactivationFragment(
      FirstDeactivationFragment instance) {
    // The first deactivation screen needs only the view-model factory.
    FirstDeactivationFragment_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  // Bridges DeactivationFeatureDependencies.networkApi() into the provider graph, reading it again
  // on each get().
  private static final class NetworkApiProvider implements Provider<NetworkApi> {
    private final DeactivationFeatureDependencies deactivationFeatureDependencies;

    NetworkApiProvider(DeactivationFeatureDependencies deactivationFeatureDependencies) {
      this.deactivationFeatureDependencies = deactivationFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      // A null from networkApi() becomes a NullPointerException here rather than further along
      // inside a module.
      return Preconditions.checkNotNull(deactivationFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Its only consumer is the cached DeactivationDependencies provider.
  private static final class AppProviderProvider implements Provider<AppProvider> {
    private final DeactivationFeatureDependencies deactivationFeatureDependencies;

    AppProviderProvider(DeactivationFeatureDependencies deactivationFeatureDependencies) {
      this.deactivationFeatureDependencies = deactivationFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(deactivationFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Collects the two modules and the dependencies; the setters reject null with a
  // NullPointerException and return the builder for chaining.
  public static final class Builder {
    private DeactivationFeatureModule deactivationFeatureModule;

    private AccountModule accountModule;

    private DeactivationFeatureDependencies deactivationFeatureDependencies;

    private Builder() {
    }

    /**
     * The modules fall back to default instances, but the dependencies have no default: leaving
     * them unset throws an IllegalStateException naming the type.
     */
    public DeactivationComponent build() {
      if (deactivationFeatureModule == null) {
        deactivationFeatureModule = new DeactivationFeatureModule();
      }
      if (accountModule == null) {
        accountModule = new AccountModule();
      }
      if (deactivationFeatureDependencies == null) {
        throw new IllegalStateException(DeactivationFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeactivationComponent(this);
    }

    public Builder deactivationFeatureModule(DeactivationFeatureModule deactivationFeatureModule) {
      this.deactivationFeatureModule = Preconditions.checkNotNull(deactivationFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder deactivationFeatureDependencies(
        DeactivationFeatureDependencies deactivationFeatureDependencies) {
      this.deactivationFeatureDependencies = Preconditions.checkNotNull(deactivationFeatureDependencies);
      return this;
    }
  }
}
