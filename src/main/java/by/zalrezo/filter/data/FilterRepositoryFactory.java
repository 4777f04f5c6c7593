/*
 * Assembles a FilterRepository from six collaborators: filter definitions, search parameters, a
 * locale source, the default search repository, coroutine dispatchers and a string provider. The
 * factory keeps one Provider per collaborator. get() pulls a value from each and hands them to
 * newInstance, which calls the repository constructor in the same order. Whether repositories
 * share collaborators depends on how those providers are scoped, because get() asks them again on
 * every call.
 */
package by.zalrezo.filter.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;
import app.parameters.FilterSearchParams;
import app.resources.StringProvider;

public final class FilterRepositoryFactory implements Factory<FilterRepository> {
  public final Provider<Filters> filtersProvider;

  public final Provider<FilterSearchParams> dataSourceProvider;

  /**
   * Supplies the LocaleSource that goes in as the third constructor argument.
   */
  public final Provider<LocaleSource> settingsProvider;

  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Supplies the StringProvider that goes in as the last constructor argument.
   */
  public final Provider<StringProvider> analyticsProvider;

  public FilterRepositoryFactory(Provider<Filters> filtersProvider,
      Provider<FilterSearchParams> dataSourceProvider, Provider<LocaleSource> settingsProvider,
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StringProvider> analyticsProvider) {
    this.filtersProvider = filtersProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.settingsProvider = settingsProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterRepository get() {
    // Providers are queried left to right in constructor order. Each call yields a new
    // FilterRepository, and an exception from any provider aborts it.
    return newInstance(filtersProvider.get(), dataSourceProvider.get(), settingsProvider.get(), searchRepositoryProvider.get(), dispatcherProvider.get(), analyticsProvider.get());
  }

  public static FilterRepositoryFactory create(Provider<Filters> filtersProvider,
      Provider<FilterSearchParams> dataSourceProvider, Provider<LocaleSource> settingsProvider,
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StringProvider> analyticsProvider) {
    return new FilterRepositoryFactory(filtersProvider, dataSourceProvider, settingsProvider, searchRepositoryProvider, dispatcherProvider, analyticsProvider);
  }

  /**
   * The dispatcherProvider and analyticsProvider parameters here are plain DispatcherProvider and
   * StringProvider instances, not dagger Providers. Argument order must follow the
   * FilterRepository constructor.
   */
  public static FilterRepository newInstance(Filters filters, FilterSearchParams dataSource,
      LocaleSource settings, DefaultSearchRepository searchRepository,
      DispatcherProvider dispatcherProvider, StringProvider analyticsProvider) {
    return new FilterRepository(filters, dataSource, settings, searchRepository, dispatcherProvider, analyticsProvider);
  }
}
