/*
 * Builds AdvertsInteractor instances for Dagger from a search repository, a ListingAdvert
 * converter and Filters. create wraps three Providers in a new factory. Every get then asks each
 * Provider for a value, left to right, and passes the results in that order to newInstance, which
 * calls the constructor.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertsInteractorFactory implements Factory<AdvertsInteractor> {
  public final Provider<SearchRepository> searchProvider;

  public final Provider<ListingAdvert.Converter> converterProvider;

  public final Provider<Filters> filtersProvider;

  public AdvertsInteractorFactory(Provider<SearchRepository> searchProvider,
      Provider<ListingAdvert.Converter> converterProvider, Provider<Filters> filtersProvider) {
    this.searchProvider = searchProvider;
    this.converterProvider = converterProvider;
    this.filtersProvider = filtersProvider;
  }

  public static AdvertsInteractorFactory create(Provider<SearchRepository> searchProvider,
      Provider<ListingAdvert.Converter> converterProvider, Provider<Filters> filtersProvider) {
    return new AdvertsInteractorFactory(searchProvider, converterProvider, filtersProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build an interactor without
   * Provider wrappers.
   */
  public static AdvertsInteractor newInstance(SearchRepository search, ListingAdvert.Converter converter,
      Filters filters) {
    return new AdvertsInteractor(search, converter, filters);
  }

  /**
   * Nothing is cached here, so each call builds a new AdvertsInteractor. Whether its dependencies
   * are fresh depends on the Providers.
   */
  @Override
  public AdvertsInteractor get() {
    return newInstance(searchProvider.get(), converterProvider.get(), filtersProvider.get());
  }
}
