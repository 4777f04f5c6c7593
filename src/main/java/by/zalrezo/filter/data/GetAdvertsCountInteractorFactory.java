/*
 * Creates GetAdvertsCountInteractor objects from a SearchRepository, a SearchParamsBuilder and
 * Filters. All three providers are resolved again on each get(), so this factory caches no
 * interactor.
 */
package by.zalrezo.filter.data;

import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetAdvertsCountInteractorFactory implements Factory<GetAdvertsCountInteractor> {
  /**
   * Typed as the SearchRepository type rather than the DefaultSearchRepository taken by the
   * repository factories in this package.
   */
  public final Provider<SearchRepository> searchApiProvider;

  public final Provider<SearchParamsBuilder> filterProvider;

  public final Provider<Filters> filtersProvider;

  public GetAdvertsCountInteractorFactory(Provider<SearchRepository> searchApiProvider,
      Provider<SearchParamsBuilder> filterProvider, Provider<Filters> filtersProvider) {
    this.searchApiProvider = searchApiProvider;
    this.filterProvider = filterProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public GetAdvertsCountInteractor get() {
    // Resolution order is search repository, then builder, then filters, which matches the order
    // the constructor expects.
    return newInstance(searchApiProvider.get(), filterProvider.get(), filtersProvider.get());
  }

  public static GetAdvertsCountInteractorFactory create(
      Provider<SearchRepository> searchApiProvider, Provider<SearchParamsBuilder> filterProvider,
      Provider<Filters> filtersProvider) {
    return new GetAdvertsCountInteractorFactory(searchApiProvider, filterProvider, filtersProvider);
  }

  /**
   * Builds the interactor directly with no providers. SearchFormRepository also depends on this
   * interactor type, and its factory takes a Provider of it.
   */
  public static GetAdvertsCountInteractor newInstance(SearchRepository searchApi,
      SearchParamsBuilder filter, Filters filters) {
    return new GetAdvertsCountInteractor(searchApi, filter, filters);
  }
}
