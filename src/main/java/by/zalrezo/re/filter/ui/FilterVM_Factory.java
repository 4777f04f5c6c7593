/*
 * Lets Dagger build FilterVM instances from a Filters provider and a SchedulersProvider provider.
 * get delegates to provideInstance, which reads both providers and calls the constructor, so every
 * get returns a new FilterVM. newFilterVM does the same for callers that already hold both values.
 */
package by.zalrezo.re.filter.ui;

import by.zalrezo.re.core.rx.SchedulersProvider;
import by.zalrezo.re.filter.Filters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterVM_Factory implements Factory<FilterVM> {
  private final Provider<Filters> filtersProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public FilterVM_Factory(Provider<Filters> filtersProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    this.filtersProvider = filtersProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public FilterVM get() {
    return provideInstance(filtersProvider, schedulersProvider);
  }

  public static FilterVM provideInstance(Provider<Filters> filtersProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    // Providers are read left to right, filters first, matching the constructor's parameter order.
    return new FilterVM(filtersProvider.get(), schedulersProvider.get());
  }

  public static FilterVM_Factory create(Provider<Filters> filtersProvider,
      Provider<SchedulersProvider> schedulersProvider) {
    return new FilterVM_Factory(filtersProvider, schedulersProvider);
  }

  public static FilterVM newFilterVM(Filters filters, SchedulersProvider schedulersProvider) {
    return new FilterVM(filters, schedulersProvider);
  }
}
