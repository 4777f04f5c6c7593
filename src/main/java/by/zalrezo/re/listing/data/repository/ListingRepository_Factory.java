/*
 * Assembles ListingRepository objects from six dependencies: the search and stories interactors, a
 * banners provider, Android Resources, the app locale and a VIP provider. The constructor and
 * create keep one javax.inject Provider for each. get passes all six fields to provideInstance,
 * which resolves each once per call and returns a new repository. newListingRepository takes the
 * six values directly and calls no provider.
 */
package by.zalrezo.re.listing.data.repository;

import android.content.res.Resources;

import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.listing.banner.ListingBannersProvider;
import by.zalrezo.re.listing.data.interactor.SearchAdvertsInteractor;
import by.zalrezo.re.listing.data.interactor.StoriesInteractor;
import by.zalrezo.re.listing.vip.ListingVipProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListingRepository_Factory implements Factory<ListingRepository> {
  private final Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider;

  private final Provider<StoriesInteractor> storiesInteractorProvider;

  /**
   * Holds a Provider of ListingBannersProvider, not the banners themselves. Calling get on it
   * yields the ListingBannersProvider object that is handed to the repository.
   */
  private final Provider<ListingBannersProvider> bannersProvider;

  /**
   * Resolved again on every get, so a repository built later receives whatever Resources instance
   * the provider returns at that time.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<AppLocale> appLocaleProvider;

  private final Provider<ListingVipProvider> vipProvider;

  public ListingRepository_Factory(Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider,
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<ListingBannersProvider> bannersProvider, Provider<Resources> resourcesProvider,
      Provider<AppLocale> appLocaleProvider, Provider<ListingVipProvider> vipProvider) {
    this.searchAdvertsInteractorProvider = searchAdvertsInteractorProvider;
    this.storiesInteractorProvider = storiesInteractorProvider;
    this.bannersProvider = bannersProvider;
    this.resourcesProvider = resourcesProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.vipProvider = vipProvider;
  }

  @Override
  public ListingRepository get() {
    return provideInstance(searchAdvertsInteractorProvider, storiesInteractorProvider, bannersProvider, resourcesProvider, appLocaleProvider, vipProvider);
  }

  public static ListingRepository provideInstance(
      Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider,
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<ListingBannersProvider> bannersProvider, Provider<Resources> resourcesProvider,
      Provider<AppLocale> appLocaleProvider, Provider<ListingVipProvider> vipProvider) {
    // The providers are called left to right: search interactor, stories interactor, banners,
    // resources, locale, VIP. An exception from any one of them stops construction, and the
    // providers after it are never called.
    return new ListingRepository(searchAdvertsInteractorProvider.get(), storiesInteractorProvider.get(), bannersProvider.get(), resourcesProvider.get(), appLocaleProvider.get(), vipProvider.get());
  }

  public static ListingRepository_Factory create(
      Provider<SearchAdvertsInteractor> searchAdvertsInteractorProvider,
      Provider<StoriesInteractor> storiesInteractorProvider,
      Provider<ListingBannersProvider> bannersProvider, Provider<Resources> resourcesProvider,
      Provider<AppLocale> appLocaleProvider, Provider<ListingVipProvider> vipProvider) {
    return new ListingRepository_Factory(searchAdvertsInteractorProvider, storiesInteractorProvider, bannersProvider, resourcesProvider, appLocaleProvider, vipProvider);
  }

  /**
   * Meant for cases where the six values are already resolved. Unlike provideInstance, it makes no
   * provider calls and passes the arguments straight to the constructor.
   */
  public static ListingRepository newListingRepository(
      SearchAdvertsInteractor searchAdvertsInteractor, StoriesInteractor storiesInteractor,
      ListingBannersProvider bannersProvider, Resources resources, AppLocale appLocale,
      ListingVipProvider vipProvider) {
    return new ListingRepository(searchAdvertsInteractor, storiesInteractor, bannersProvider, resources, appLocale, vipProvider);
  }
}
