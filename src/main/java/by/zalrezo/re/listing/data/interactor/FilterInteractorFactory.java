/*
 * Builds AdvertsFetcher instances for Dagger from an AdvertsInteractor, a SearchParamsBuilder and
 * Filters. create stores three Providers, and each get resolves them in field order. It hands the
 * results to newInstance, which calls the AdvertsFetcher constructor with the builder in the
 * middle position.
 */
package by.zalrezo.re.listing.data.interactor;

import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FilterInteractorFactory implements Factory<AdvertsFetcher> {
  public final Provider<AdvertsInteractor> advertsInteractorProvider;

  public final Provider<SearchParamsBuilder> filterProvider;

  public final Provider<Filters> filtersProvider;

  public FilterInteractorFactory(Provider<AdvertsInteractor> advertsInteractorProvider,
      Provider<SearchParamsBuilder> filterProvider, Provider<Filters> filtersProvider) {
    this.advertsInteractorProvider = advertsInteractorProvider;
    this.filterProvider = filterProvider;
    this.filtersProvider = filtersProvider;
  }

  public static FilterInteractorFactory create(Provider<AdvertsInteractor> advertsInteractorProvider,
      Provider<SearchParamsBuilder> filterProvider, Provider<Filters> filtersProvider) {
    return new FilterInteractorFactory(advertsInteractorProvider, filterProvider, filtersProvider);
  }

  /**
   * The parameter named filterProvider receives a resolved SearchParamsBuilder, not a Provider.
   * Argument order here is interactor, builder, filters.
   */
  public static AdvertsFetcher newInstance(AdvertsInteractor advertsInteractor,
      SearchParamsBuilder filterProvider, Filters filters) {
    return new AdvertsFetcher(advertsInteractor, filterProvider, filters);
  }

  @Override
  public AdvertsFetcher get() {
    return newInstance(advertsInteractorProvider.get(), filterProvider.get(), filtersProvider.get());
  }
}
