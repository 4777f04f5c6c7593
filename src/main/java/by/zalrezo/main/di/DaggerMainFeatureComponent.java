package by.zalrezo.main.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.analytics.pulse.PulseAnalytics;
import by.zalrezo.main.analytics.MainTracker;
import by.zalrezo.main.analytics.MainTracker_Factory;
import by.zalrezo.main.ui.MainActivity;
import by.zalrezo.main.ui.MainActivity_MembersInjector;
import by.zalrezo.main.ui.MainVM;
import by.zalrezo.main.ui.MainVM_Factory;
import by.zalrezo.mc.counter.CounterMessages;
import by.zalrezo.promo.data.PromoInitializerInteractor_Factory;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Component for the main screen. Every provider is wired once in initialize(), and only
 * MainActivity can be injected.
 */
public final class DaggerMainFeatureComponent extends MainFeatureComponent {
  private AuthorizationProvider authorizationProvider;

  private NetworkApiProvider networkApiProvider;

  private MainFeatureDependencies mainFeatureDependencies;

  private Provider<MainTracker> mainTrackerProvider;

  private PromoInitializerInteractor_Factory promoInitializerInteractorProvider;

  private CountMessagesProvider countMessagesProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private Provider<MainVM> mainVMProvider;

  @SuppressWarnings("rawtypes")
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<PulseAnalytics> providePulseAnalyticsProvider;

  private MainFeatureModule_ProvidePromoCacheFactory providePromoCacheProvider;

  private MainFeatureModule_ProvideDispatcherProviderFactory provideDispatcherProvider;

  private MainFeatureModule_ProvidePromoApiFactory providePromoApiProvider;

  private DaggerMainFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings({"unchecked", "rawtypes", "CheckReturnValue", "NullableProblems"})
  private void initialize(final Builder builder) {
    this.mainFeatureDependencies = builder.mainFeatureDependencies;
    // DoubleCheck caches the first result, so the tracker and every later consumer share a single
    // PulseAnalytics per component.
    this.providePulseAnalyticsProvider = DoubleCheck.provider(MainFeatureModule_ProvidePulseAnalyticsFactory.create(builder.mainFeatureModule));
    this.mainTrackerProvider = DoubleCheck.provider(MainTracker_Factory.create(providePulseAnalyticsProvider));
    // These adapters read from the dependencies object on each get() and do not cache. A null
    // returned there fails only at that point, not during build().
    this.countMessagesProvider = new CountMessagesProvider(builder.mainFeatureDependencies);
    this.provideSchedulersProvider = DoubleCheck.provider(MainFeatureModule_ProvideSchedulersFactory.create(builder.mainFeatureModule));
    this.authorizationProvider = new AuthorizationProvider(builder.mainFeatureDependencies);
    this.networkApiProvider = new NetworkApiProvider(builder.mainFeatureDependencies);
    // The account interactor is cached per component, but the NetworkApi it needs is fetched only
    // when it is first requested.
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    // The dispatcher, promo API, promo cache and promo interactor factories are not wrapped in
    // DoubleCheck. Each call builds a fresh instance, unless the module returns a shared one.
    this.provideDispatcherProvider = MainFeatureModule_ProvideDispatcherProviderFactory.create(builder.mainFeatureModule);
    this.providePromoApiProvider = MainFeatureModule_ProvidePromoApiFactory.create(builder.mainFeatureModule, networkApiProvider);
    this.providePromoCacheProvider = MainFeatureModule_ProvidePromoCacheFactory.create(builder.mainFeatureModule);
    this.promoInitializerInteractorProvider = PromoInitializerInteractor_Factory.create(provideDispatcherProvider, providePromoApiProvider, providePromoCacheProvider);
    // MainVM is cached per component, so repeated requests to the ViewModel factory for MainVM
    // return the same instance for as long as this component lives.
    this.mainVMProvider = DoubleCheck.provider(MainVM_Factory.create(countMessagesProvider, provideSchedulersProvider, authorizationProvider, provideAccountInteractorProvider, promoInitializerInteractorProvider));
    // The map holds exactly one entry (size 1). A new ViewModel needs its own put() here, and the
    // size must be raised to match.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MainVM.class, (Provider) mainVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(MainFeatureModule_ProvideViewModelFactoryFactory.create(builder.mainFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
  }

  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @SuppressWarnings("CheckReturnValue")
  private MainActivity injectMainActivity(MainActivity instance) {
    // Injection order follows the members injector. The mediator is taken from the dependencies on
    // every inject and must not be null.
    MainActivity_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(mainFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectTracker(instance, mainTrackerProvider.get());
    // Getting the factory here triggers creation of the map and, lazily, of MainVM's providers the
    // first time it is used.
    MainActivity_MembersInjector.injectViewModelFactory(instance, provideViewModelFactoryProvider.get());
    return instance;
  }

  public static final class Builder {
    private MainFeatureModule mainFeatureModule;

    private AccountModule accountModule;

    private MainFeatureDependencies mainFeatureDependencies;

    private Builder() {
    }

    /**
     * The modules fall back to new default instances, but the dependencies have no default, so
     * build() throws until they are set.
     */
    public MainFeatureComponent build() {
      if (mainFeatureModule == null) {
        this.mainFeatureModule = new MainFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (mainFeatureDependencies == null) {
        throw new IllegalStateException(MainFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainFeatureComponent(this);
    }

    public Builder mainFeatureModule(MainFeatureModule mainFeatureModule) {
      // Each setter rejects null right away, so an explicit null fails here rather than silently
      // falling back to the default.
      this.mainFeatureModule = Preconditions.checkNotNull(mainFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder mainFeatureDependencies(
        MainFeatureDependencies mainFeatureDependencies) {
      this.mainFeatureDependencies = Preconditions.checkNotNull(mainFeatureDependencies);
      return this;
    }
  }

  private static class AuthorizationProvider implements Provider<AuthorizationApi> {
    private final MainFeatureDependencies mainFeatureDependencies;

    AuthorizationProvider(MainFeatureDependencies mainFeatureDependencies) {
      this.mainFeatureDependencies = mainFeatureDependencies;
    }

    @Override
    public AuthorizationApi get() {
      // The message states the contract: authorization() must never return null.
      return Preconditions.checkNotNull(mainFeatureDependencies.authorization(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CountMessagesProvider implements Provider<CounterMessages> {
    private final MainFeatureDependencies mainFeatureDependencies;

    CountMessagesProvider(MainFeatureDependencies mainFeatureDependencies) {
      this.mainFeatureDependencies = mainFeatureDependencies;
    }

    @Override
    public CounterMessages get() {
      return Preconditions.checkNotNull(mainFeatureDependencies.countMessages(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final MainFeatureDependencies mainFeatureDependencies;

    NetworkApiProvider(MainFeatureDependencies mainFeatureDependencies) {
      this.mainFeatureDependencies = mainFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(mainFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
