/*
 * Supplies FiltersForm instances to Dagger from three providers: the filter-items interactor, the
 * filter interactor and app preferences. The constructor only stores the providers, and nothing is
 * resolved until get() runs and defers to provideInstance, so dependency lookup happens once per
 * requested form. newFiltersForm covers callers that already hold the three objects.
 */
package by.zalrezo.re.filter.ui.filters;

import by.zalrezo.re.core.prefs.AppPreferences;
import by.zalrezo.re.filter.interactor.FilterInteractor;
import by.zalrezo.re.filter.interactor.GetFilterItemsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersForm_Factory implements Factory<FiltersForm> {
  private final Provider<GetFilterItemsInteractor> filterItemsInteractorProvider;

  private final Provider<FilterInteractor> filterInteractorProvider;

  private final Provider<AppPreferences> prefsProvider;

  public FiltersForm_Factory(Provider<GetFilterItemsInteractor> filterItemsInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<AppPreferences> prefsProvider) {
    this.filterItemsInteractorProvider = filterItemsInteractorProvider;
    this.filterInteractorProvider = filterInteractorProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public FiltersForm get() {
    // Every call yields a new FiltersForm, since provideInstance uses new and no result is cached
    // here.
    return provideInstance(filterItemsInteractorProvider, filterInteractorProvider, prefsProvider);
  }

  public static FiltersForm provideInstance(
      Provider<GetFilterItemsInteractor> filterItemsInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<AppPreferences> prefsProvider) {
    // Java evaluates these three get() calls left to right, in constructor parameter order, so a
    // provider that throws stops construction before the later providers are asked.
    return new FiltersForm(filterItemsInteractorProvider.get(), filterInteractorProvider.get(), prefsProvider.get());
  }

  public static FiltersForm_Factory create(
      Provider<GetFilterItemsInteractor> filterItemsInteractorProvider,
      Provider<FilterInteractor> filterInteractorProvider,
      Provider<AppPreferences> prefsProvider) {
    return new FiltersForm_Factory(filterItemsInteractorProvider, filterInteractorProvider, prefsProvider);
  }

  public static FiltersForm newFiltersForm(GetFilterItemsInteractor filterItemsInteractor,
      FilterInteractor filterInteractor, AppPreferences prefs) {
    return new FiltersForm(filterItemsInteractor, filterInteractor, prefs);
  }
}
