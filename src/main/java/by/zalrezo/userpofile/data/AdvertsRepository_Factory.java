/*
 * Builds AdvertsRepository instances from five providers: a DefaultSearchRepository, a
 * DispatcherProvider, Filters, a SearchParamsBuilder and a ListingAdvert.Converter. create() only
 * stores the providers. get() reads each one, in the order the constructor expects them, and
 * passes the values to newInstance, which calls the constructor directly.
 */
package by.zalrezo.userpofile.data;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.DefaultSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertsRepository_Factory implements Factory<AdvertsRepository> {
  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatchersProvider;

  public final Provider<Filters> filtersProvider;

  /**
   * Supplies the SearchParamsBuilder that the constructor receives fourth, as filterHolder.
   */
  public final Provider<SearchParamsBuilder> filterHolderProvider;

  /**
   * Supplies the converter passed last to the constructor.
   */
  public final Provider<ListingAdvert.Converter> converterProvider;

  public AdvertsRepository_Factory(Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider, Provider<Filters> filtersProvider,
      Provider<SearchParamsBuilder> filterHolderProvider,
      Provider<ListingAdvert.Converter> converterProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    this.filtersProvider = filtersProvider;
    this.filterHolderProvider = filterHolderProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public AdvertsRepository get() {
    // Every call constructs a new repository. The five providers are read left to right, so the
    // search repository is resolved first and the converter last.
    return newInstance(searchRepositoryProvider.get(), coroutineDispatchersProvider.get(), filtersProvider.get(), filterHolderProvider.get(), converterProvider.get());
  }

  public static AdvertsRepository_Factory create(
      Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatchersProvider, Provider<Filters> filtersProvider,
      Provider<SearchParamsBuilder> filterHolderProvider,
      Provider<ListingAdvert.Converter> converterProvider) {
    return new AdvertsRepository_Factory(searchRepositoryProvider, coroutineDispatchersProvider, filtersProvider, filterHolderProvider, converterProvider);
  }

  /**
   * The argument order here must match the constructor's: the search repository, dispatchers,
   * filters, filterHolder and then the converter.
   */
  public static AdvertsRepository newInstance(DefaultSearchRepository searchRepository,
      DispatcherProvider coroutineDispatchers, Filters filters,
      SearchParamsBuilder filterHolder, ListingAdvert.Converter converter) {
    return new AdvertsRepository(searchRepository, coroutineDispatchers, filters, filterHolder, converter);
  }
}
