/*
 * Builds SearchFormRepository from seven collaborators, the most of any factory here, including
 * search history storage and a GetAdvertsCountInteractor. SearchHistoryStorageFactory and
 * GetAdvertsCountInteractorFactory, which build those two types, also sit in this package. If
 * their providers are unscoped, one get() here can construct those objects as well. All seven
 * providers are resolved on each get() and passed to the constructor in declaration order.
 */
package by.zalrezo.filter.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.filter.data.history.SearchHistoryStorage;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.device.LocaleSource;
import app.resources.StringProvider;

public final class SearchFormRepositoryFactory implements Factory<SearchFormRepository> {
  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  /**
   * Supplies the SearchHistoryStorage that goes in as the second constructor argument.
   */
  public final Provider<SearchHistoryStorage> historyStorageProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<StringProvider> analyticsProvider;

  /**
   * Supplies the LocaleSource that goes in as the fifth constructor argument.
   */
  public final Provider<LocaleSource> mapperProvider;

  public final Provider<Filters> filtersProvider;

  /**
   * Supplies the GetAdvertsCountInteractor passed last. Building this repository therefore also
   * resolves that interactor's dependencies whenever the provider creates a new one.
   */
  public final Provider<GetAdvertsCountInteractor> advertsCountProvider;

  public SearchFormRepositoryFactory(Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<SearchHistoryStorage> historyStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StringProvider> analyticsProvider, Provider<LocaleSource> mapperProvider,
      Provider<Filters> filtersProvider,
      Provider<GetAdvertsCountInteractor> advertsCountProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.historyStorageProvider = historyStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapperProvider = mapperProvider;
    this.filtersProvider = filtersProvider;
    this.advertsCountProvider = advertsCountProvider;
  }

  @Override
  public SearchFormRepository get() {
    // Seven resolutions run per call, in field order. An exception from any of them aborts the
    // call before the repository is constructed.
    return newInstance(searchRepositoryProvider.get(), historyStorageProvider.get(), dispatcherProvider.get(), analyticsProvider.get(), mapperProvider.get(), filtersProvider.get(), advertsCountProvider.get());
  }

  public static SearchFormRepositoryFactory create(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<SearchHistoryStorage> historyStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<StringProvider> analyticsProvider, Provider<LocaleSource> mapperProvider,
      Provider<Filters> filtersProvider,
      Provider<GetAdvertsCountInteractor> advertsCountProvider) {
    return new SearchFormRepositoryFactory(searchRepositoryProvider, historyStorageProvider, dispatcherProvider, analyticsProvider, mapperProvider, filtersProvider, advertsCountProvider);
  }

  /**
   * Several parameters keep Provider-style names, such as dispatcherProvider, mapperProvider and
   * advertsCountProvider, but they receive already-resolved instances.
   */
  public static SearchFormRepository newInstance(DefaultSearchRepository searchRepository,
      SearchHistoryStorage historyStorage, DispatcherProvider dispatcherProvider,
      StringProvider analyticsProvider, LocaleSource mapperProvider, Filters filtersProvider,
      GetAdvertsCountInteractor advertsCountProvider) {
    return new SearchFormRepository(searchRepository, historyStorage, dispatcherProvider, analyticsProvider, mapperProvider, filtersProvider, advertsCountProvider);
  }
}
