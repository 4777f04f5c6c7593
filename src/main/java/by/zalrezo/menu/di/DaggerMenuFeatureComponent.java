package by.zalrezo.menu.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.analytics.pulse.PulseAnalytics;
import by.zalrezo.menu.analytics.MenuTracker;
import by.zalrezo.menu.analytics.MenuTracker_Factory;
import by.zalrezo.menu.backend.CountersApi;
import by.zalrezo.menu.data.CounterCache;
import by.zalrezo.menu.data.CounterRepository;
import by.zalrezo.menu.data.CounterRepository_Factory;
import by.zalrezo.menu.ui.MenuFragment;
import by.zalrezo.menu.ui.MenuFragment_MembersInjector;
import by.zalrezo.menu.ui.MenuVM;
import by.zalrezo.menu.ui.MenuVM_Factory;
import by.zalrezo.menu.ui.data.MenuForm;
import by.zalrezo.menu.ui.data.MenuForm_Factory;
import by.zalrezo.news.base.interactor.NewsCounterInteractor;
import by.zalrezo.promo.data.PromoCache;
import by.zalrezo.promo.data.PromoRepository_Factory;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.resources.ResourcesProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Menu feature graph. Most bindings are wrapped in DoubleCheck, so each becomes a single instance
 * for the life of this component; external objects come from MenuFeatureDependencies on each
 * request.
 */
public final class DaggerMenuFeatureComponent extends MenuFeatureComponent {
  private AppProviderProvider appProvider;

  private MenuFeatureDependencies menuFeatureDependencies;

  private Provider<ResourcesProvider> provideResourcesProvider;

  private AuthorizationApiProvider authorizationApiProvider;

  private NetworkApiProvider networkApiProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private Provider<CounterCache> counterCacheProvider;

  private Provider<CountersApi> provideCountersApiProvider;

  private Provider<NewsCounterInteractor> provideNewsCounterInteractorProvider;

  private Provider<CounterRepository> counterRepositoryProvider;

  private Provider<PromoCache> providePromoCacheProvider;

  private PromoRepository_Factory promoRepositoryProvider;

  private AppLocaleProvider appLocaleProvider;

  private Provider<MenuForm> menuFormProvider;

  private Provider<PulseAnalytics> pulseAnalyticsProvider;

  private Provider<MenuTracker> menuTrackerProvider;

  private Provider<MenuVM> menuVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  /**
   * Only reachable through Builder.build(), which guarantees both modules are present and the
   * dependencies are non-null.
   */
  private DaggerMenuFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before any provider that takes it as an argument,
   * since later factories capture the earlier field values at creation time. Moving a line above
   * its inputs would pass null into the factory.
   */
  private void initialize(final Builder builder) {
    this.appProvider = new AppProviderProvider(builder.menuFeatureDependencies);
    this.provideResourcesProvider = DoubleCheck.provider(MenuFeatureModule_ProvideResourcesFactory.create(builder.menuFeatureModule, appProvider));
    this.authorizationApiProvider = new AuthorizationApiProvider(builder.menuFeatureDependencies);
    this.networkApiProvider = new NetworkApiProvider(builder.menuFeatureDependencies);
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.provideDispatchersProvider = DoubleCheck.provider(MenuFeatureModule_ProvideDispatchersProviderFactory.create(builder.menuFeatureModule));
    this.counterCacheProvider = DoubleCheck.provider(MenuFeatureModule_CounterCacheFactory.create(builder.menuFeatureModule, appProvider));
    this.provideCountersApiProvider = DoubleCheck.provider(MenuFeatureModule_ProvideCountersApiFactory.create(builder.menuFeatureModule, networkApiProvider));
    // Shares the same DispatchersProvider singleton used by CounterRepository, so both run on the
    // same dispatchers.
    this.provideNewsCounterInteractorProvider = DoubleCheck.provider(MenuFeatureModule_ProvideNewsCounterInteractorFactory.create(builder.menuFeatureModule, networkApiProvider, provideDispatchersProvider));
    this.counterRepositoryProvider = DoubleCheck.provider(CounterRepository_Factory.create(provideDispatchersProvider, counterCacheProvider, provideCountersApiProvider, provideNewsCounterInteractorProvider));
    this.providePromoCacheProvider = DoubleCheck.provider(MenuFeatureModule_ProvidePromoCacheFactory.create(builder.menuFeatureModule));
    // Not wrapped in DoubleCheck, so every MenuForm creation would get a new PromoRepository; the
    // promo cache it uses is still a single instance.
    this.promoRepositoryProvider = PromoRepository_Factory.create(authorizationApiProvider, provideAccountInteractorProvider, providePromoCacheProvider);
    this.appLocaleProvider = new AppLocaleProvider(builder.menuFeatureDependencies);
    // MenuForm is scoped here, so all MenuVM instances from this component share one form and its
    // repositories.
    this.menuFormProvider = DoubleCheck.provider(MenuForm_Factory.create(provideResourcesProvider, authorizationApiProvider, provideAccountInteractorProvider, counterRepositoryProvider, promoRepositoryProvider, appLocaleProvider));
    this.pulseAnalyticsProvider = DoubleCheck.provider(MenuFeatureModule_PulseAnalyticsFactory.create(builder.menuFeatureModule));
    this.menuTrackerProvider = DoubleCheck.provider(MenuTracker_Factory.create(pulseAnalyticsProvider));
    this.menuVMProvider = DoubleCheck.provider(MenuVM_Factory.create(menuFormProvider, menuTrackerProvider));
    // Map with exactly one entry; the ViewModel factory can only create MenuVM. Adding a ViewModel
    // requires raising the size hint and adding a put. The raw Provider cast is needed because
    // Provider<MenuVM> is not a Provider<ViewModel> in Java generics.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(MenuVM.class, ((Provider) (menuVMProvider))).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(MenuFeatureModule_ProvideViewModelFactoryFactory.create(builder.menuFeatureModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Stored last and only used in injectMenuFragment; the wrapper providers above keep their own
    // reference.
    this.menuFeatureDependencies = builder.menuFeatureDependencies;
  }

  @Override
  public void inject(MenuFragment fragment) {
    injectMenuFragment(fragment);
  }

  /**
   * Mediator and authorization API are fetched from the dependencies on every injection, not
   * cached; a null from either fails fast with NullPointerException.
   */
  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    MenuFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(menuFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    // Fragment receives the same tracker singleton that MenuVM holds, so both report through one
    // instance.
    MenuFragment_MembersInjector.injectTracker(instance, menuTrackerProvider.get());
    MenuFragment_MembersInjector.injectAuthorizationApi(instance, Preconditions.checkNotNull(menuFeatureDependencies.authorizationApi(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private MenuFeatureModule menuFeatureModule;

    private AccountModule accountModule;

    private MenuFeatureDependencies menuFeatureDependencies;

    private Builder() {
    }

    /**
     * Modules without state can be defaulted, but the dependencies have no default and must be
     * supplied, otherwise build throws IllegalStateException.
     */
    public MenuFeatureComponent build() {
      if (menuFeatureModule == null) {
        this.menuFeatureModule = new MenuFeatureModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (menuFeatureDependencies == null) {
        throw new IllegalStateException(MenuFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerMenuFeatureComponent(this);
    }

    public Builder menuFeatureModule(MenuFeatureModule menuFeatureModule) {
      this.menuFeatureModule = Preconditions.checkNotNull(menuFeatureModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder menuFeatureDependencies(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = Preconditions.checkNotNull(menuFeatureDependencies);
      return this;
    }
  }

  /**
   * Adapts the dependencies interface to Provider, calling appProvider() lazily on each get() and
   * rejecting null.
   */
  private static class AppProviderProvider implements Provider<AppProvider> {
    private final MenuFeatureDependencies menuFeatureDependencies;

    AppProviderProvider(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = menuFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(menuFeatureDependencies.appProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AuthorizationApiProvider implements Provider<AuthorizationApi> {
    private final MenuFeatureDependencies menuFeatureDependencies;

    AuthorizationApiProvider(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = menuFeatureDependencies;
    }

    @Override
    public AuthorizationApi get() {
      return Preconditions.checkNotNull(menuFeatureDependencies.authorizationApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class NetworkApiProvider implements Provider<NetworkApi> {
    private final MenuFeatureDependencies menuFeatureDependencies;

    NetworkApiProvider(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = menuFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(menuFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppLocaleProvider implements Provider<AppLocale> {
    private final MenuFeatureDependencies menuFeatureDependencies;

    AppLocaleProvider(MenuFeatureDependencies menuFeatureDependencies) {
      this.menuFeatureDependencies = menuFeatureDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(menuFeatureDependencies.appLocale(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
