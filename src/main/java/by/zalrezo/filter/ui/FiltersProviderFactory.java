/*
 * Builds a FiltersProvider around a Filters: get() fetches the Filters from the stored provider on
 * every call and passes it to newInstance, which calls the constructor.
 */
package by.zalrezo.filter.ui;

import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FiltersProviderFactory implements Factory<FiltersProvider> {
  public final Provider<Filters> filtersProvider;

  public FiltersProviderFactory(Provider<Filters> filtersProvider) {
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FiltersProvider get() {
    // Each call returns a new FiltersProvider, whatever Filters the provider hands back.
    return newInstance(filtersProvider.get());
  }

  public static FiltersProviderFactory create(Provider<Filters> filtersProvider) {
    return new FiltersProviderFactory(filtersProvider);
  }

  public static FiltersProvider newInstance(Filters filters) {
    return new FiltersProvider(filters);
  }
}
