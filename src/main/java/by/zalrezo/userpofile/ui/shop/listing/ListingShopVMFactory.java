/*
 * Dagger factory that assembles a ListingShopVM from six providers: adverts repository, filters,
 * preferences store, shop interactor, analytics tracker and basket repository. get() resolves
 * every provider on each call and hands the results, in that order, to newInstance(), which calls
 * the constructor. create() only wraps the providers, so no dependency is fetched until get()
 * runs.
 */
package by.zalrezo.userpofile.ui.shop.listing;

import analytics.AnalyticsTracker;

import app.preferences2.PreferencesStore;

import by.zalrezo.basket.BasketRepository;
import by.zalrezo.filter.Filters;
import by.zalrezo.userpofile.data.AdvertsRepository;
import by.zalrezo.userpofile.data.ShopInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListingShopVMFactory implements Factory<ListingShopVM> {
  public final Provider<AdvertsRepository> repositoryProvider;

  public final Provider<Filters> filtersProvider;

  /**
   * Supplies the PreferencesStore passed as the view model's third constructor argument.
   */
  public final Provider<PreferencesStore> analyticsProvider;

  public final Provider<ShopInteractor> interactorProvider;

  /**
   * Supplies the AnalyticsTracker passed as the view model's fifth constructor argument.
   */
  public final Provider<AnalyticsTracker> stateProvider;

  public final Provider<BasketRepository> basketProvider;

  public ListingShopVMFactory(Provider<AdvertsRepository> repositoryProvider,
      Provider<Filters> filtersProvider, Provider<PreferencesStore> analyticsProvider,
      Provider<ShopInteractor> interactorProvider, Provider<AnalyticsTracker> stateProvider,
      Provider<BasketRepository> basketProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filtersProvider = filtersProvider;
    this.analyticsProvider = analyticsProvider;
    this.interactorProvider = interactorProvider;
    this.stateProvider = stateProvider;
    this.basketProvider = basketProvider;
  }

  @Override
  public ListingShopVM get() {
    // Providers are resolved left to right on each call, and the factory keeps no instance, so two
    // get() calls share a dependency only if its provider returns the same object.
    return newInstance(repositoryProvider.get(), filtersProvider.get(), analyticsProvider.get(),
        interactorProvider.get(), stateProvider.get(), basketProvider.get());
  }

  public static ListingShopVMFactory create(Provider<AdvertsRepository> repositoryProvider,
      Provider<Filters> filtersProvider, Provider<PreferencesStore> analyticsProvider,
      Provider<ShopInteractor> interactorProvider, Provider<AnalyticsTracker> stateProvider,
      Provider<BasketRepository> basketProvider) {
    return new ListingShopVMFactory(repositoryProvider, filtersProvider, analyticsProvider, interactorProvider, stateProvider, basketProvider);
  }

  /**
   * Argument order here must stay in step with both get() and the ListingShopVM constructor.
   */
  public static ListingShopVM newInstance(AdvertsRepository repository, Filters filters,
      PreferencesStore analytics, ShopInteractor interactor, AnalyticsTracker state,
      BasketRepository basket) {
    return new ListingShopVM(repository, filters, analytics, interactor, state, basket);
  }
}
