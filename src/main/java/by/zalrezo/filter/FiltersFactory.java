/*
 * Assembles Filters objects for Dagger from five providers: search parameters, a
 * Filters.FilterInitializer, a CatalogRepository, a CoroutineScope and a MutableValueHolder of
 * BookingFilterContent. get() pulls one value from each provider and passes them through
 * newInstance to the Filters constructor, so each call yields a separate Filters. create only
 * wraps the providers; newInstance serves callers that already hold all five values.
 */
package by.zalrezo.filter;

import by.zalrezo.catalog.backend.CatalogRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.parameters.FilterSearchParams;
import app.storage4.MutableValueHolder;

public final class FiltersFactory implements Factory<Filters> {
  public final Provider<FilterSearchParams> searchParamsProvider;

  public final Provider<Filters.FilterInitializer> configProvider;

  public final Provider<CatalogRepository> catalogRepositoryProvider;

  public final Provider<CoroutineScope> coroutineScopeProvider;

  /**
   * This is the same holder type that BookingFilterContentFactory wraps into a
   * SearchParamsBuilder, so both Filters and that builder are built around a MutableValueHolder of
   * BookingFilterContent.
   */
  public final Provider<MutableValueHolder<BookingFilterContent>> bookingContentProvider;

  public FiltersFactory(Provider<FilterSearchParams> searchParamsProvider,
      Provider<Filters.FilterInitializer> configProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingContentProvider) {
    this.searchParamsProvider = searchParamsProvider;
    this.configProvider = configProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.bookingContentProvider = bookingContentProvider;
  }

  @Override
  public Filters get() {
    // Arguments are evaluated left to right, so the providers are called in field order; if one
    // throws, the later ones are not called and no Filters is built.
    return newInstance(searchParamsProvider.get(), configProvider.get(), catalogRepositoryProvider.get(), coroutineScopeProvider.get(), bookingContentProvider.get());
  }

  public static FiltersFactory create(Provider<FilterSearchParams> searchParamsProvider,
      Provider<Filters.FilterInitializer> configProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingContentProvider) {
    return new FiltersFactory(searchParamsProvider, configProvider, catalogRepositoryProvider, coroutineScopeProvider, bookingContentProvider);
  }

  public static Filters newInstance(FilterSearchParams searchParams, Filters.FilterInitializer config,
      CatalogRepository catalogRepository, CoroutineScope coroutineScope,
      MutableValueHolder<BookingFilterContent> bookingContent) {
    return new Filters(searchParams, config, catalogRepository, coroutineScope, bookingContent);
  }
}
