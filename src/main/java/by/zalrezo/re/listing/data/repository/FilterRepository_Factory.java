/*
 * Wraps one Filters provider and turns each get call into a new FilterRepository built from the
 * value that provider returns. The constructor and create only store the provider, and
 * newFilterRepository builds from a Filters value already in hand.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.re.filter.Filters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepository_Factory implements Factory<FilterRepository> {
  private final Provider<Filters> filtersProvider;

  public FilterRepository_Factory(Provider<Filters> filtersProvider) {
    this.filtersProvider = filtersProvider;
  }

  @Override
  public FilterRepository get() {
    return provideInstance(filtersProvider);
  }

  public static FilterRepository provideInstance(Provider<Filters> filtersProvider) {
    return new FilterRepository(filtersProvider.get());
  }

  public static FilterRepository_Factory create(Provider<Filters> filtersProvider) {
    return new FilterRepository_Factory(filtersProvider);
  }

  public static FilterRepository newFilterRepository(Filters filters) {
    return new FilterRepository(filters);
  }
}
