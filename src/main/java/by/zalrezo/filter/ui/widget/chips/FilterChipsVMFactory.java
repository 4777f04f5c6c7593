/*
 * Creates FilterChipsVM objects for the filter chips widget from four sources: the Filters object,
 * a chips repository, a preferences store and a suggested-categories repository. A factory built
 * through create or the constructor keeps the four providers. get resolves them left to right and
 * forwards the results to newInstance. Callers that already hold the dependencies can call
 * newInstance directly and skip the providers.
 */
package by.zalrezo.filter.ui.widget.chips;

import by.zalrezo.filter.Filters;
import by.zalrezo.filter.data.SuggestedCategoriesRepository;
import by.zalrezo.filter.ui.widget.chips.data.FilterChipsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.preferences2.PreferencesStore;

public final class FilterChipsVMFactory implements Factory<FilterChipsVM> {
  public final Provider<Filters> filtersProvider;

  public final Provider<FilterChipsRepository> filterChipsRepositoryProvider;

  public final Provider<PreferencesStore> preferencesStoreProvider;

  /**
   * Provides the suggested categories repository, which is passed last to the FilterChipsVM
   * constructor.
   */
  public final Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider;

  public FilterChipsVMFactory(final Provider<Filters> filtersProvider,
      final Provider<FilterChipsRepository> filterChipsRepositoryProvider,
      final Provider<PreferencesStore> preferencesStoreProvider,
      final Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider) {
    this.filtersProvider = filtersProvider;
    this.filterChipsRepositoryProvider = filterChipsRepositoryProvider;
    this.preferencesStoreProvider = preferencesStoreProvider;
    this.suggestedCategoriesRepositoryProvider = suggestedCategoriesRepositoryProvider;
  }

  public static FilterChipsVMFactory create(final Provider<Filters> filtersProvider,
      final Provider<FilterChipsRepository> filterChipsRepositoryProvider,
      final Provider<PreferencesStore> preferencesStoreProvider,
      final Provider<SuggestedCategoriesRepository> suggestedCategoriesRepositoryProvider) {
    return new FilterChipsVMFactory(filtersProvider, filterChipsRepositoryProvider, preferencesStoreProvider, suggestedCategoriesRepositoryProvider);
  }

  /**
   * Forwards its four arguments unchanged and in order; none of them is checked here.
   */
  public static FilterChipsVM newInstance(final Filters filters,
      final FilterChipsRepository filterChipsRepository, final PreferencesStore preferencesStore,
      final SuggestedCategoriesRepository suggestedCategoriesRepository) {
    return new FilterChipsVM(filters, filterChipsRepository, preferencesStore, suggestedCategoriesRepository);
  }

  @Override
  public FilterChipsVM get() {
    // Builds a fresh FilterChipsVM on every call; if any provider throws, the providers after it
    // are not asked.
    return newInstance(filtersProvider.get(), filterChipsRepositoryProvider.get(), preferencesStoreProvider.get(), suggestedCategoriesRepositoryProvider.get());
  }
}
