/*
 * Builds ListingContentVM instances from eight dependencies: listing, favorites and filter
 * repositories, a SchedulersProvider, a DispatchersProvider, AppPreferences, a ListingTracker and
 * an AccountInfoProvider. get forwards the eight stored providers to provideInstance, which
 * resolves each one and calls the ListingContentVM constructor. create builds the factory itself.
 * newListingContentVM builds a view model from values that are already resolved. No instance is
 * cached, so every get call returns a new ListingContentVM.
 */
package by.zalrezo.re.listing.ui;

import by.zalrezo.re.auth.session.AccountInfoProvider;
import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;
import by.zalrezo.re.listing.analytics.ListingTracker;
import by.zalrezo.re.listing.data.repository.FavoritesListingRepository;
import by.zalrezo.re.listing.data.repository.FilterRepository;
import by.zalrezo.re.listing.data.repository.ListingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingContentVM_Factory implements Factory<ListingContentVM> {
  /**
   * The eight provider fields follow the order of the ListingContentVM constructor parameters.
   * provideInstance passes the resolved values by position, so that order must be kept if a
   * dependency is added or moved.
   */
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<FavoritesListingRepository> favoritesListingRepositoryProvider;

  private final Provider<AppPreferences> prefsProvider;

  private final Provider<ListingTracker> trackerProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<AccountInfoProvider> accountInfoProvider;

  /**
   * The constructor only stores the providers; none is asked for a value until get runs.
   */
  public ListingContentVM_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FavoritesListingRepository> favoritesListingRepositoryProvider,
      Provider<AppPreferences> prefsProvider, Provider<ListingTracker> trackerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.favoritesListingRepositoryProvider = favoritesListingRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.trackerProvider = trackerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public ListingContentVM get() {
    // Every call resolves all eight providers again, because nothing from a previous call is kept.
    return provideInstance(listingRepositoryProvider, schedulersProvider, favoritesListingRepositoryProvider, prefsProvider, trackerProvider, dispatchersProvider, filterRepositoryProvider, accountInfoProvider);
  }

  public static ListingContentVM provideInstance(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FavoritesListingRepository> favoritesListingRepositoryProvider,
      Provider<AppPreferences> prefsProvider, Provider<ListingTracker> trackerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    // Java evaluates constructor arguments left to right, so the providers are called in parameter
    // order. If, for example, the sixth one (dispatchersProvider) throws, the first five have
    // already been called and no view model is built. Resolved values go to the constructor with
    // no null check here.
    return new ListingContentVM(listingRepositoryProvider.get(), schedulersProvider.get(), favoritesListingRepositoryProvider.get(), prefsProvider.get(), trackerProvider.get(), dispatchersProvider.get(), filterRepositoryProvider.get(), accountInfoProvider.get());
  }

  /**
   * This static entry point only wraps the providers in a new factory and resolves none of them.
   */
  public static ListingContentVM_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<FavoritesListingRepository> favoritesListingRepositoryProvider,
      Provider<AppPreferences> prefsProvider, Provider<ListingTracker> trackerProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<AccountInfoProvider> accountInfoProvider) {
    return new ListingContentVM_Factory(listingRepositoryProvider, schedulersProvider, favoritesListingRepositoryProvider, prefsProvider, trackerProvider, dispatchersProvider, filterRepositoryProvider, accountInfoProvider);
  }

  /**
   * This takes resolved values instead of providers, so the caller decides how each dependency is
   * obtained. The arguments must be passed in the constructor's parameter order.
   */
  public static ListingContentVM newListingContentVM(ListingRepository listingRepository,
      SchedulersProvider schedulersProvider,
      FavoritesListingRepository favoritesListingRepository, AppPreferences prefs,
      ListingTracker tracker, DispatchersProvider dispatchersProvider,
      FilterRepository filterRepository, AccountInfoProvider accountInfoProvider) {
    return new ListingContentVM(listingRepository, schedulersProvider, favoritesListingRepository, prefs, tracker, dispatchersProvider, filterRepository, accountInfoProvider);
  }
}
