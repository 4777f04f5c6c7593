/*
 * Assembles the object graph of the favorites subscriptions feature and injects it into
 * FavoritesSubscriptionsFragment. Builder gathers three modules, defaulting any that are missing,
 * and the mandatory dependencies object; initialize then wires providers so that each one exists
 * before any factory that consumes it. Values from outside the feature (network API, Moshi
 * provider, app, authorization API, locale, mediator) are read from the dependencies object
 * through small Provider adapters that reject null. Most bindings are wrapped in DoubleCheck and
 * so are created once per component, while the repository and view model factories are not, giving
 * a new instance per resolution.
 */
package by.zalrezo.favorites.subscriptions.di;

import android.content.res.Resources;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import by.zalrezo.account.di.AccountModule;
import by.zalrezo.account.di.AccountModule_ProvideAccountInteractorFactory;
import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.favorites.backend.FavoritesRepository;
import by.zalrezo.favorites.subscriptions.analytics.FavoritesSubscriptionsTracker;
import by.zalrezo.favorites.subscriptions.data.FavoritesSubscriptionsRepository_Factory;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsFragment;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsFragment_MembersInjector;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsVM;
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsVM_Factory;
import by.zalrezo.re.core.app.AppProvider;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.ribbons.backend.RibbonsApi;
import by.zalrezo.ribbons.di.RibbonsModule;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsApiFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsDecoratorFactory;
import by.zalrezo.ribbons.di.RibbonsModule_ProvidesRibbonsInteractorFactory;
import by.zalrezo.ribbons.interactor.RibbonsInteractor;
import by.zalrezo.ribbons.ui.RibbonDecorator;
import by.zalrezo.search.moshi.AdsMoshiProvider;
import by.zalrezo.subscriptions.backend.SubscriptionsApi;
import by.zalrezo.subscriptions.repository.SubscriptionsRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerFavoritesSubscriptionsFeatureComponent extends FavoritesSubscriptionsFeatureComponent {
  // Kept so that mediator() can be read at injection time, since no provider field exists for it.
  private FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

  private Provider<SchedulersProvider> provideSchedulersProvider;

  private Provider<DispatchersProvider> provideDispatchersProvider;

  // Dependency adapters hold no cached value; every get() calls the dependencies object again.
  private NetworkApiDependency networkApiProvider;

  private Provider<Resources> provideResourcesProvider;

  private MoshiDependency moshiProvider;

  private Provider<RibbonsApi> providesRibbonsApiProvider;

  private Provider<SubscriptionsApi> provideSubscriptionsApiProvider;

  private Provider<SubscriptionsRepository> provideSubscriptionsRepositoryProvider;

  private Provider<AccountInteractor> provideAccountInteractorProvider;

  private AppDependency appProvider;

  private Provider<ListingAdvert.Converter> provideListingAdvertConverterProvider;

  private Provider<FavoritesRepository> provideFavoritesRepositoryProvider;

  // Unlike most neighbouring fields this is a plain factory without DoubleCheck, so the repository
  // it yields is not shared.
  private FavoritesSubscriptionsRepository_Factory favoritesSubscriptionsRepositoryProvider;

  private Provider<FavoritesSubscriptionsTracker> provideFavoritesSubscriptionsTrackerProvider;

  private AuthorizationApiDependency authorizationApiProvider;

  private FavoritesSubscriptionsVM_Factory favoritesSubscriptionsVMProvider;

  // Holds one entry mapping FavoritesSubscriptionsVM.class to its factory, and the view model
  // factory consults it by class.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ViewModelProvider.Factory> provideViewModelFactoryProvider;

  private Provider<RibbonsInteractor> providesRibbonsInteractorProvider;

  private AppLocaleDependency appLocaleProvider;

  private Provider<RibbonDecorator> providesRibbonsDecoratorProvider;

  // Reachable only through Builder.build(), which has already checked that the dependencies object
  // is set.
  private DaggerFavoritesSubscriptionsFeatureComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Statement order follows the dependency graph: for example the subscriptions API needs
  // networkApiProvider and moshiProvider to be assigned first, and passing a still-null field
  // would break later get() calls.
  private void initialize(final Builder builder) {
    // DoubleCheck computes the value on the first get() and returns that same instance afterwards,
    // giving one schedulers and one dispatchers object per component.
    this.provideSchedulersProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideSchedulersFactory.create(builder.favoritesSubscriptionsModule));
    this.provideDispatchersProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideDispatchersFactory.create(builder.favoritesSubscriptionsModule));
    // The adapters are created eagerly but call the dependencies object only when get() runs.
    this.networkApiProvider = new NetworkApiDependency(builder.favoritesSubscriptionsFeatureDependencies);
    this.moshiProvider = new MoshiDependency(builder.favoritesSubscriptionsFeatureDependencies);
    this.provideSubscriptionsApiProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideSubscriptionsApiFactory.create(builder.favoritesSubscriptionsModule, networkApiProvider, moshiProvider));
    // The subscriptions repository shares the cached dispatchers instance with the favorites
    // repository and the FavoritesSubscriptionsRepository factory.
    this.provideSubscriptionsRepositoryProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideSubscriptionsRepositoryFactory.create(builder.favoritesSubscriptionsModule, provideSubscriptionsApiProvider, provideDispatchersProvider));
    this.provideAccountInteractorProvider = DoubleCheck.provider(AccountModule_ProvideAccountInteractorFactory.create(builder.accountModule, networkApiProvider));
    this.appProvider = new AppDependency(builder.favoritesSubscriptionsFeatureDependencies);
    // Resources come from the app dependency and feed the cached listing advert converter.
    this.provideResourcesProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideResourcesFactory.create(builder.favoritesSubscriptionsModule, appProvider));
    this.provideListingAdvertConverterProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideListingAdvertConverterFactory.create(builder.favoritesSubscriptionsModule, provideResourcesProvider));
    this.provideFavoritesRepositoryProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideFavoritesRepositoryFactory.create(builder.favoritesSubscriptionsModule, networkApiProvider, provideDispatchersProvider));
    // Combines five earlier providers; four are cached singletons, so only the outer repository is
    // recreated each time.
    this.favoritesSubscriptionsRepositoryProvider = FavoritesSubscriptionsRepository_Factory.create(provideDispatchersProvider, provideSubscriptionsRepositoryProvider, provideAccountInteractorProvider, provideListingAdvertConverterProvider, provideFavoritesRepositoryProvider);
    this.provideFavoritesSubscriptionsTrackerProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideFavoritesSubscriptionsTrackerFactory.create(builder.favoritesSubscriptionsModule));
    this.authorizationApiProvider = new AuthorizationApiDependency(builder.favoritesSubscriptionsFeatureDependencies);
    // Also not wrapped in DoubleCheck, so each lookup through the map builds a new view model.
    this.favoritesSubscriptionsVMProvider = FavoritesSubscriptionsVM_Factory.create(provideSchedulersProvider, favoritesSubscriptionsRepositoryProvider, provideFavoritesRepositoryProvider, provideFavoritesSubscriptionsTrackerProvider, authorizationApiProvider);
    // The raw cast lets a Provider typed to FavoritesSubscriptionsVM be stored as a Provider of
    // ViewModel; builder(1) sizes the map for its single entry.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(FavoritesSubscriptionsVM.class, (Provider) favoritesSubscriptionsVMProvider).build();
    this.provideViewModelFactoryProvider = DoubleCheck.provider(FavoritesSubscriptionsModule_ProvideViewModelFactoryFactory.create(builder.favoritesSubscriptionsModule, mapOfClassOfAndProviderOfViewModelProvider));
    // Assigned late in the method, but it is read only during injection, which always happens
    // after construction.
    this.favoritesSubscriptionsFeatureDependencies = builder.favoritesSubscriptionsFeatureDependencies;
    // Ribbons chain: API from the network dependency, interactor from the API, then a decorator
    // that also needs schedulers and the app locale.
    this.providesRibbonsApiProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsApiFactory.create(builder.ribbonsModule, networkApiProvider));
    this.providesRibbonsInteractorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsInteractorFactory.create(builder.ribbonsModule, providesRibbonsApiProvider));
    this.appLocaleProvider = new AppLocaleDependency(builder.favoritesSubscriptionsFeatureDependencies);
    this.providesRibbonsDecoratorProvider = DoubleCheck.provider(RibbonsModule_ProvidesRibbonsDecoratorFactory.create(builder.ribbonsModule, providesRibbonsInteractorProvider, provideSchedulersProvider, appLocaleProvider));
  }

  @Override
  public void inject(FavoritesSubscriptionsFragment fragment) {
    injectFavoritesSubscriptionsFragment(fragment);
  }

  // Resolves the four members in this order; the view model factory, ribbon decorator and tracker
  // are cached per component, while the mediator is fetched fresh from the dependencies object and
  // a null value raises a NullPointerException carrying the given message.
  private FavoritesSubscriptionsFragment injectFavoritesSubscriptionsFragment(
      FavoritesSubscriptionsFragment instance) {
    FavoritesSubscriptionsFragment_MembersInjector.injectViewModelProvider(instance, provideViewModelFactoryProvider.get());
    FavoritesSubscriptionsFragment_MembersInjector.injectMediator(instance, Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies.mediator(), "Cannot return null from a non-@Nullable component method"));
    FavoritesSubscriptionsFragment_MembersInjector.injectRibbonDecorator(instance, providesRibbonsDecoratorProvider.get());
    FavoritesSubscriptionsFragment_MembersInjector.injectTracker(instance, provideFavoritesSubscriptionsTrackerProvider.get());
    return instance;
  }

  public static final class Builder {
    private AccountModule accountModule;

    private RibbonsModule ribbonsModule;

    private FavoritesSubscriptionsModule favoritesSubscriptionsModule;

    private FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

    private Builder() {
    }

    /**
     * Missing modules are replaced by new default instances, but the dependencies object has no
     * default, so build() throws IllegalStateException naming that type when it was never
     * supplied.
     */
    public FavoritesSubscriptionsFeatureComponent build() {
      if (favoritesSubscriptionsModule == null) {
        this.favoritesSubscriptionsModule = new FavoritesSubscriptionsModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      if (ribbonsModule == null) {
        this.ribbonsModule = new RibbonsModule();
      }
      if (favoritesSubscriptionsFeatureDependencies == null) {
        throw new IllegalStateException(FavoritesSubscriptionsFeatureDependencies.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesSubscriptionsFeatureComponent(this);
    }

    /**
     * Each setter rejects null through checkNotNull and returns the builder for chaining; calling
     * it again replaces the earlier value.
     */
    public Builder favoritesSubscriptionsModule(
        FavoritesSubscriptionsModule favoritesSubscriptionsModule) {
      this.favoritesSubscriptionsModule = Preconditions.checkNotNull(favoritesSubscriptionsModule);
      return this;
    }

    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public Builder ribbonsModule(RibbonsModule ribbonsModule) {
      this.ribbonsModule = Preconditions.checkNotNull(ribbonsModule);
      return this;
    }

    public Builder favoritesSubscriptionsFeatureDependencies(
        FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies) {
      this.favoritesSubscriptionsFeatureDependencies = Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies);
      return this;
    }
  }

  // Adapts the dependencies object's networkApi() to a Provider, used by the account,
  // subscriptions API, favorites repository and ribbons API factories.
  private static class NetworkApiDependency implements Provider<NetworkApi> {
    private final FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

    NetworkApiDependency(
        FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies) {
      this.favoritesSubscriptionsFeatureDependencies = favoritesSubscriptionsFeatureDependencies;
    }

    @Override
    public NetworkApi get() {
      return Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies.networkApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies the Moshi provider that the subscriptions API factory needs alongside the network
  // API.
  private static class MoshiDependency implements Provider<AdsMoshiProvider> {
    private final FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

    MoshiDependency(
        FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies) {
      this.favoritesSubscriptionsFeatureDependencies = favoritesSubscriptionsFeatureDependencies;
    }

    @Override
    public AdsMoshiProvider get() {
      return Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies.moshi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds the resources provider; a null app from the dependencies object fails here on first
  // get().
  private static class AppDependency implements Provider<AppProvider> {
    private final FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

    AppDependency(
        FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies) {
      this.favoritesSubscriptionsFeatureDependencies = favoritesSubscriptionsFeatureDependencies;
    }

    @Override
    public AppProvider get() {
      return Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies.app(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Passed to the view model factory uncached, so each view model creation calls
  // authorizationApi() again.
  private static class AuthorizationApiDependency implements Provider<AuthorizationApi> {
    private final FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

    AuthorizationApiDependency(
        FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies) {
      this.favoritesSubscriptionsFeatureDependencies = favoritesSubscriptionsFeatureDependencies;
    }

    @Override
    public AuthorizationApi get() {
      return Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies.authorizationApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Used only by the ribbon decorator binding, so the locale is read once, when that cached
  // decorator is first created.
  private static class AppLocaleDependency implements Provider<AppLocale> {
    private final FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies;

    AppLocaleDependency(
        FavoritesSubscriptionsFeatureDependencies favoritesSubscriptionsFeatureDependencies) {
      this.favoritesSubscriptionsFeatureDependencies = favoritesSubscriptionsFeatureDependencies;
    }

    @Override
    public AppLocale get() {
      return Preconditions.checkNotNull(favoritesSubscriptionsFeatureDependencies.appLocale(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
