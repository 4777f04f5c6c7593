/*
 * Builds AdvertsHistoryRepository instances for dependency injection from four providers: a search
 * repository, the history local storage, a DispatcherProvider and a ListingAdvert.Converter. get()
 * resolves each provider once per call, in field order, and passes the four results to
 * newInstance, which forwards them to the constructor. create() only wraps the providers, so no
 * dependency is fetched before get().
 */
package by.zalrezo.adverts.base.history.data;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertsHistoryRepositoryFactory implements Factory<AdvertsHistoryRepository> {
  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  public final Provider<AdvertsHistoryLocalStorage> localStorageProvider;

  /**
   * Supplies a DispatcherProvider, unlike the local storage factory, whose dispatcher field holds
   * a CoroutineScope.
   */
  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<ListingAdvert.Converter> converterProvider;

  public AdvertsHistoryRepositoryFactory(Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<AdvertsHistoryLocalStorage> localStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ListingAdvert.Converter> converterProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.localStorageProvider = localStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public AdvertsHistoryRepository get() {
    return newInstance(searchRepositoryProvider.get(), localStorageProvider.get(), dispatcherProvider.get(), converterProvider.get());
  }

  public static AdvertsHistoryRepositoryFactory create(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<AdvertsHistoryLocalStorage> localStorageProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<ListingAdvert.Converter> converterProvider) {
    return new AdvertsHistoryRepositoryFactory(searchRepositoryProvider, localStorageProvider, dispatcherProvider, converterProvider);
  }

  /**
   * The last parameter is named converterProvider but receives a Converter instance, not a
   * provider; that instance is what the repository gets.
   */
  public static AdvertsHistoryRepository newInstance(DefaultSearchRepository searchRepository,
      AdvertsHistoryLocalStorage localStorage, DispatcherProvider dispatcherProvider,
      ListingAdvert.Converter converterProvider) {
    return new AdvertsHistoryRepository(searchRepository, localStorage, dispatcherProvider, converterProvider);
  }
}
