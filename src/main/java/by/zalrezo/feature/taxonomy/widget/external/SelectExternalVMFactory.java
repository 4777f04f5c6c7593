/*
 * Creates a new SelectExternalVM on each get() call from an ExternalValuesRepository and a Filters
 * object, both fetched from their providers during that call. create wraps the two providers, and
 * newInstance builds the view model from values already at hand.
 */
package by.zalrezo.feature.taxonomy.widget.external;

import by.zalrezo.feature.taxonomy.data.ExternalValuesRepository;
import by.zalrezo.filter.Filters;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectExternalVMFactory implements Factory<SelectExternalVM> {
  public final Provider<ExternalValuesRepository> repositoryProvider;

  public final Provider<Filters> filtersProvider;

  public SelectExternalVMFactory(Provider<ExternalValuesRepository> repositoryProvider,
      Provider<Filters> filtersProvider) {
    this.repositoryProvider = repositoryProvider;
    this.filtersProvider = filtersProvider;
  }

  @Override
  public SelectExternalVM get() {
    return newInstance(repositoryProvider.get(), filtersProvider.get());
  }

  public static SelectExternalVMFactory create(Provider<ExternalValuesRepository> repositoryProvider,
      Provider<Filters> filtersProvider) {
    return new SelectExternalVMFactory(repositoryProvider, filtersProvider);
  }

  /**
   * Parameter order must match the SelectExternalVM constructor: repository first, then filters.
   */
  public static SelectExternalVM newInstance(ExternalValuesRepository repository, Filters filters) {
    return new SelectExternalVM(repository, filters);
  }
}
