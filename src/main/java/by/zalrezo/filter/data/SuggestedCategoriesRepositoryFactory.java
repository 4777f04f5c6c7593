/*
 * Supplies SuggestedCategoriesRepository objects built from the default search repository, the
 * search parameter builder and Filters. These are the same three inputs, in the same order, that
 * GetAdvertsCountInteractorFactory takes, except that the search dependency here is
 * DefaultSearchRepository.
 */
package by.zalrezo.filter.data;

import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuggestedCategoriesRepositoryFactory implements Factory<SuggestedCategoriesRepository> {
  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  /**
   * Resolved again on every get(), so each repository receives whatever builder instance the
   * provider hands out at that moment.
   */
  public final Provider<SearchParamsBuilder> filterProvider;

  public final Provider<Filters> filtersProvider;

  public SuggestedCategoriesRepositoryFactory(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<SearchParamsBuilder> filterProvider, Provider<Filters> filtersProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filterProvider = filterProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public SuggestedCategoriesRepository get() {
    // Each call returns a new repository; this factory keeps no instance.
    return newInstance(searchRepositoryProvider.get(), filterProvider.get(), filtersProvider.get());
  }

  public static SuggestedCategoriesRepositoryFactory create(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<SearchParamsBuilder> filterProvider, Provider<Filters> filtersProvider) {
    return new SuggestedCategoriesRepositoryFactory(searchRepositoryProvider, filterProvider, filtersProvider);
  }

  /**
   * Builds the repository directly from resolved dependencies, skipping the providers.
   */
  public static SuggestedCategoriesRepository newInstance(DefaultSearchRepository searchRepository,
      SearchParamsBuilder filter, Filters filters) {
    return new SuggestedCategoriesRepository(searchRepository, filter, filters);
  }
}
