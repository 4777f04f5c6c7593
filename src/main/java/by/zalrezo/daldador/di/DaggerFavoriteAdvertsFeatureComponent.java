package by.zalrezo.daldador.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.daldador.analytics.FavoriteAdvertsTracker;
import by.zalrezo.daldador.backend.FavoriteAdvertsApi;
import by.zalrezo.daldador.data.repository.FavoriteAdvertsRepository_Factory;
import by.zalrezo.daldador.ui.FavoriteAdvertsFragment;
import by.zalrezo.daldador.ui.FavoriteAdvertsFragment_MembersInjector;
import by.zalrezo.daldador.ui.FavoriteAdvertsVM;
import by.zalrezo.daldador.ui.FavoriteAdvertsVM_Factory;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import by.zalrezo.search.SearchRepository;
import by.zalrezo.search.moshi.AdsMoshiProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wires the favorite-adverts feature graph. The component takes one external
 * FavoriteAdvertsFeatureDependencies and a FavoriteAdvertsModule, and every DoubleCheck-wrapped
 * provider here yields one shared instance per component.
 */
public final class DaggerFavoriteAdvertsFeatureComponent extends FavoriteAdvertsFeatureComponent {
  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  private DependencyNetworkApi networkApiProvider;

  private DependencyMoshi moshiProvider;

  private DependencyAppLocale appLocaleProvider;

  private DependencyAccountInfoProvider accountInfoProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  private Provider<FavoriteAdvertsApi> provideFavoriteAdvertsApiProvider;

  private DependencyApp appProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  private FavoriteAdvertsRepository_Factory favoriteAdvertsRepositoryProvider;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private DependencyAuthorization authorizationProvider;

  private FavoriteAdvertsVM_Factory favoriteAdvertsVMProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

  private Provider<RibbonsApi> providesRibbonsApiProvider;

  private Provider<RibbonsInteractor> providesRibbonsInteractorProvider;

  private Provider<RibbonDecorator> providesRibbonsDecoratorProvider;

  private Provider<FavoriteAdvertsTracker> provideTrackerProvider;

  private DaggerFavoriteAdvertsFeatureComponent(Builder builder) {
    // All providers are created once, at construction, so inject() only reads fields and never
    // rebuilds the graph.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters read from the dependencies object only when get() is called, and they fail on
    // a null value at that point, not at build time.
    this.networkApiProvider = new DependencyNetworkApi(builder.favoriteAdvertsFeatureDependencies);
    this.moshiProvider = new DependencyMoshi(builder.favoriteAdvertsFeatureDependencies);
    this.appLocaleProvider = new DependencyAppLocale(builder.favoriteAdvertsFeatureDependencies);
    this.accountInfoProvider = new DependencyAccountInfoProvider(builder.favoriteAdvertsFeatureDependencies);
    // The dispatchers come first because the favorites repository below and the repository factory
    // both take this same cached provider.
    this.provideDispatchersProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideDispatchersFactory.create(builder.favoriteAdvertsModule));
    // Wrapped in DoubleCheck, so the search repository and the view model factory share one
    // FavoritesRepository instance.
    this.provideFavoritesRepositoryProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideFavoritesRepositoryFactory.create(builder.favoriteAdvertsModule, networkApiProvider, provideDispatchersProvider));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideSearchRepositoryFactory.create(builder.favoriteAdvertsModule, networkApiProvider, moshiProvider, appLocaleProvider, accountInfoProvider, provideFavoritesRepositoryProvider));
    this.provideFavoriteAdvertsApiProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideFavoriteAdvertsApiFactory.create(builder.favoriteAdvertsModule, networkApiProvider));
    this.appProvider = new DependencyApp(builder.favoriteAdvertsFeatureDependencies);
    this.provideResourcesProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideResourcesFactory.create(builder.favoriteAdvertsModule, appProvider));
    // This provider is not cached, so each view model creation gets a new
    // FavoriteAdvertsRepository over the shared search, API, resources and dispatchers.
    this.favoriteAdvertsRepositoryProvider = FavoriteAdvertsRepository_Factory.create(provideSearchRepositoryProvider, provideFavoriteAdvertsApiProvider, provideResourcesProvider, provideDispatchersProvider);
    this.provideSchedulersProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideSchedulersFactory.create(builder.favoriteAdvertsModule));
    this.authorizationProvider = new DependencyAuthorization(builder.favoriteAdvertsFeatureDependencies);
    // Also not cached: each get() builds a new FavoriteAdvertsVM, and the cached
    // ViewModelProvider.Factory decides how instances are kept.
    this.favoriteAdvertsVMProvider = FavoriteAdvertsVM_Factory.create(favoriteAdvertsRepositoryProvider, provideFavoritesRepositoryProvider, provideSchedulersProvider, authorizationProvider);
    // The map has exactly one entry (size 1), so the view model factory can only produce
    // FavoriteAdvertsVM. The raw cast is needed because the map value type is Provider<ViewModel>.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(FavoriteAdvertsVM.class, ((Provider) favoriteAdvertsVMProvider)).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideViewModelFactoryFactory.create(builder.favoriteAdvertsModule, mapOfClassOfAndProviderOfViewModelProvider));
    // The dependencies object is kept directly because inject() reads mediator() from it on each
    // call instead of through a cached provider.
    this.favoriteAdvertsFeatureDependencies = builder.favoriteAdvertsFeatureDependencies;
    this.providesRibbonsApiProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvidesRibbonsApiFactory.create(builder.favoriteAdvertsModule, networkApiProvider));
    // The decorator chain is API, then interactor, then decorator, all cached. The decorator also
    // shares the schedulers and locale used elsewhere in this component.
    this.providesRibbonsInteractorProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvidesRibbonsInteractorFactory.create(builder.favoriteAdvertsModule, providesRibbonsApiProvider));
    this.providesRibbonsDecoratorProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvidesRibbonsDecoratorFactory.create(builder.favoriteAdvertsModule, providesRibbonsInteractorProvider, provideSchedulersProvider, appLocaleProvider));
    this.provideTrackerProvider = DoubleCheck.provider(FavoriteAdvertsModule_ProvideTrackerFactory.create(builder.favoriteAdvertsModule));
  }

  @Override
  public void inject(FavoriteAdvertsFragment fragment) {
    injectFavoriteAdvertsFragment(fragment);
  }

  /**
   * Injection order follows the member-injector calls. The mediator is fetched fresh on every
   * injection, and a null mediator throws NullPointerException here.
   */
  private FavoriteAdvertsFragment injectFavoriteAdvertsFragment(FavoriteAdvertsFragment instance) {
    FavoriteAdvertsFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    FavoriteAdvertsFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    FavoriteAdvertsFragment_MembersInjector.injectRibbonDecorator(instance, providesRibbonsDecoratorProvider.get());
    FavoriteAdvertsFragment_MembersInjector.injectTracker(instance, provideTrackerProvider.get());
    return instance;
  }

  /**
   * Lazily forwards networkApi() from the external dependencies and rejects a null result with
   * NullPointerException.
   */
  private static class DependencyNetworkApi implements Provider<NetworkApi> {
    private final FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    DependencyNetworkApi(FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = favoriteAdvertsFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyMoshi implements Provider<AdsMoshiProvider> {
    private final FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    DependencyMoshi(FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = favoriteAdvertsFeatureDependencies;
    }

    @Override
    public AdsMoshiProvider get() {
      return Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyAppLocale implements Provider<AppLocale> {
    private final FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    DependencyAppLocale(FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = favoriteAdvertsFeatureDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.appLocale(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyAccountInfoProvider implements Provider<AccountInfoProvider> {
    private final FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    DependencyAccountInfoProvider(FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = favoriteAdvertsFeatureDependencies;
    }

    @Override
    public AccountInfoProvider get() {
      return Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.accountInfoProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyApp implements Provider<AppProvider> {
    private final FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    DependencyApp(FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = favoriteAdvertsFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class DependencyAuthorization implements Provider<AuthorizationApi> {
    private final FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    DependencyAuthorization(
        FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = favoriteAdvertsFeatureDependencies;
    }

    @Override
    public AuthorizationApi get() {
      return Preconditions.checkNotNull(favoriteAdvertsFeatureDependencies.authorization(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The module is optional and defaults to a new FavoriteAdvertsModule. The dependencies object is
   * required, and build() throws IllegalStateException without it.
   */
  public static final class Builder {
    private FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies;

    private FavoriteAdvertsModule favoriteAdvertsModule;

    private Builder() {
    }

    public FavoriteAdvertsFeatureComponent build() {
      // The default module is created at build time, so a module passed in through the setter
      // always takes precedence.
      if (favoriteAdvertsModule == null) {
        this.favoriteAdvertsModule = new FavoriteAdvertsModule();
      }
      if (favoriteAdvertsFeatureDependencies == null) {
        throw new IllegalStateException(FavoriteAdvertsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoriteAdvertsFeatureComponent(this);
    }

    public Builder favoriteAdvertsModule(FavoriteAdvertsModule favoriteAdvertsModule) {
      // Passing null throws immediately, so null cannot be used to reset the module to its
      // default.
      this.favoriteAdvertsModule = Preconditions.checkNotNull(favoriteAdvertsModule);
      return this;
    }

    public Builder favoriteAdvertsFeatureDependencies(
        FavoriteAdvertsFeatureDependencies favoriteAdvertsFeatureDependencies) {
      this.favoriteAdvertsFeatureDependencies = Preconditions.<FavoriteAdvertsFeatureDependencies>checkNotNull(favoriteAdvertsFeatureDependencies);
      return this;
    }
  }
}
