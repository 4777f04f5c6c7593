/*
 * Builds GetAdvertsCountInteractor directly from three dependencies: a FiltersApi, a
 * FilterQueryComposer and the shared Filters. The factory keeps each dependency as a Provider. The
 * Providers are resolved only inside provideInstance, on every get(). newGetAdvertsCountInteractor
 * is the variant that takes ready-made values. No null checking is done before the constructor
 * call.
 */
package by.zalrezo.re.filter.interactor;

import by.zalrezo.re.filter.FilterQueryComposer;
import by.zalrezo.re.filter.Filters;
import by.zalrezo.re.filter.backend.FiltersApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdvertsCountInteractor_Factory implements Factory<GetAdvertsCountInteractor> {
  /**
   * Despite the search-style name, this Provider yields a FiltersApi, and it becomes the
   * interactor's first constructor argument.
   */
  private final Provider<FiltersApi> searchApiProvider;

  private final Provider<FilterQueryComposer> filterQueryComposerProvider;

  private final Provider<Filters> filtersProvider;

  public GetAdvertsCountInteractor_Factory(Provider<FiltersApi> searchApiProvider,
      Provider<FilterQueryComposer> filterQueryComposerProvider,
      Provider<Filters> filtersProvider) {
    this.searchApiProvider = searchApiProvider;
    this.filterQueryComposerProvider = filterQueryComposerProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public GetAdvertsCountInteractor get() {
    return provideInstance(searchApiProvider, filterQueryComposerProvider, filtersProvider);
  }

  public static GetAdvertsCountInteractor provideInstance(
      Provider<FiltersApi> searchApiProvider,
      Provider<FilterQueryComposer> filterQueryComposerProvider,
      Provider<Filters> filtersProvider) {
    // All three Providers are resolved on each call, in constructor order, and a new interactor is
    // returned every time.
    return new GetAdvertsCountInteractor(searchApiProvider.get(), filterQueryComposerProvider.get(), filtersProvider.get());
  }

  public static GetAdvertsCountInteractor_Factory create(Provider<FiltersApi> searchApiProvider,
      Provider<FilterQueryComposer> filterQueryComposerProvider,
      Provider<Filters> filtersProvider) {
    return new GetAdvertsCountInteractor_Factory(searchApiProvider, filterQueryComposerProvider, filtersProvider);
  }

  /**
   * Constructs the interactor from already resolved values in the same argument order, bypassing
   * the Providers.
   */
  public static GetAdvertsCountInteractor newGetAdvertsCountInteractor(FiltersApi searchApi,
      FilterQueryComposer filterQueryComposer, Filters filters) {
    return new GetAdvertsCountInteractor(searchApi, filterQueryComposer, filters);
  }
}
