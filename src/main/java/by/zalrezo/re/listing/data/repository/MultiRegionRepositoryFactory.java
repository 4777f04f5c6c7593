/*
 * Creates MultiRegionRepository for Dagger from six providers. These are a
 * DefaultSearchRepository, filter definitions, a search-params builder, a coroutine dispatcher,
 * string resources and a ListingAdvert converter. The constructor and create only store the
 * providers. The get method resolves them in constructor order and delegates to newInstance, which
 * calls the repository constructor directly.
 */
package by.zalrezo.re.listing.data.repository;

import by.zalrezo.adverts.design.data.ListingAdvert;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.SearchParamsBuilder;
import by.zalrezo.filter.Filters;
import by.zalrezo.search.DefaultSearchRepository;

import app.resources.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiRegionRepositoryFactory implements Factory<MultiRegionRepository> {
  /**
   * This factory depends on the concrete DefaultSearchRepository type, not the SearchRepository
   * type that ListingRepositoryFactory injects.
   */
  public final Provider<DefaultSearchRepository> searchRepositoryProvider;

  /**
   * The two similar names hold different types: filtersProvider yields Filters, while
   * filterProvider yields a SearchParamsBuilder that the constructor receives as filter.
   */
  public final Provider<Filters> filtersProvider;

  public final Provider<SearchParamsBuilder> filterProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  public final Provider<StringProvider> stringProvider;

  /**
   * The converter is the nested ListingAdvert.Converter type, which is referenced through its
   * enclosing class in the import.
   */
  public final Provider<ListingAdvert.Converter> converterProvider;

  public MultiRegionRepositoryFactory(Provider<DefaultSearchRepository> searchRepositoryProvider,
      Provider<Filters> filtersProvider, Provider<SearchParamsBuilder> filterProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<StringProvider> stringProvider, Provider<ListingAdvert.Converter> converterProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.filtersProvider = filtersProvider;
    this.filterProvider = filterProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.stringProvider = stringProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public MultiRegionRepository get() {
    // Each call resolves all six providers again and returns a new repository, which also means
    // any other repository or processor fed by a MultiRegionRepository provider may trigger this.
    return newInstance(searchRepositoryProvider.get(), filtersProvider.get(), filterProvider.get(), coroutineDispatcherProvider.get(), stringProvider.get(), converterProvider.get());
  }

  public static MultiRegionRepositoryFactory create(
      Provider<DefaultSearchRepository> searchRepositoryProvider, Provider<Filters> filtersProvider,
      Provider<SearchParamsBuilder> filterProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<StringProvider> stringProvider, Provider<ListingAdvert.Converter> converterProvider) {
    return new MultiRegionRepositoryFactory(searchRepositoryProvider, filtersProvider, filterProvider, coroutineDispatcherProvider, stringProvider, converterProvider);
  }

  public static MultiRegionRepository newInstance(DefaultSearchRepository searchRepository,
      Filters filters, SearchParamsBuilder filter, DispatcherProvider coroutineDispatcher,
      StringProvider stringProvider, ListingAdvert.Converter converter) {
    return new MultiRegionRepository(searchRepository, filters, filter, coroutineDispatcher, stringProvider, converter);
  }
}
