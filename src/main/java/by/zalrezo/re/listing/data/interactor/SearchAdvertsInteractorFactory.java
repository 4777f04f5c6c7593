/*
 * Builds SearchAdvertsInteractor instances for Dagger from an AdvertsInteractor, Filters, a
 * SearchParamsBuilder and a ListingTracker. create keeps four Providers. Each get resolves them
 * left to right, and newInstance hands the values to the constructor in that same order, so each
 * call returns a new interactor.
 */
package by.zalrezo.re.listing.data.interactor;

import app.factories.ListingTracker;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SearchAdvertsInteractorFactory implements Factory<SearchAdvertsInteractor> {
  public final Provider<AdvertsInteractor> advertsInteractorProvider;

  public final Provider<Filters> filtersProvider;

  /**
   * Provider<SearchParamsBuilder>; its value reaches newInstance as filter, the third argument.
   */
  public final Provider<SearchParamsBuilder> filterProvider;

  /**
   * Provider<ListingTracker>, resolved last; newInstance receives its value as searchParams.
   */
  public final Provider<ListingTracker> searchParamsProvider;

  public SearchAdvertsInteractorFactory(Provider<AdvertsInteractor> advertsInteractorProvider,
      Provider<Filters> filtersProvider, Provider<SearchParamsBuilder> filterProvider,
      Provider<ListingTracker> searchParamsProvider) {
    this.advertsInteractorProvider = advertsInteractorProvider;
    this.filtersProvider = filtersProvider;
    this.filterProvider = filterProvider;
    this.searchParamsProvider = searchParamsProvider;
  }

  public static SearchAdvertsInteractorFactory create(Provider<AdvertsInteractor> advertsInteractorProvider,
      Provider<Filters> filtersProvider, Provider<SearchParamsBuilder> filterProvider,
      Provider<ListingTracker> searchParamsProvider) {
    return new SearchAdvertsInteractorFactory(advertsInteractorProvider, filtersProvider, filterProvider, searchParamsProvider);
  }

  /**
   * Filters comes before SearchParamsBuilder here, the reverse of
   * FilterInteractorFactory.newInstance. Calls copied between the two must have their arguments
   * reordered.
   */
  public static SearchAdvertsInteractor newInstance(AdvertsInteractor advertsInteractor,
      Filters filters, SearchParamsBuilder filter, ListingTracker searchParams) {
    return new SearchAdvertsInteractor(advertsInteractor, filters, filter, searchParams);
  }

  @Override
  public SearchAdvertsInteractor get() {
    return newInstance(advertsInteractorProvider.get(), filtersProvider.get(), filterProvider.get(), searchParamsProvider.get());
  }
}
