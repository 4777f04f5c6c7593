/*
 * Wires GeoAdvertsRepositoryImpl from a search repository, coroutine dispatchers, a Filters object
 * and a mutable holder of booking filter content. Nothing is fetched at construction. get() pulls
 * one value from each of the four providers and passes them on through newInstance, so every call
 * yields a separate repository.
 */
package by.zalrezo.mapapi.data.repository;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.filter.Filters;
import by.zalrezo.local.storage.core.models.BookingFilterContent;
import by.zalrezo.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.storage4.MutableValueHolder;

public final class GeoAdvertsRepositoryImplFactory implements Factory<GeoAdvertsRepositoryImpl> {
  public final Provider<SearchRepository> searchApi;

  public final Provider<DispatcherProvider> coroutineDispatchers;

  public final Provider<Filters> filters;

  /**
   * Provides the holder itself rather than its current BookingFilterContent. The repository
   * therefore receives the container, not a snapshot of a value taken at this point.
   */
  public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContent;

  public GeoAdvertsRepositoryImplFactory(Provider<SearchRepository> searchApi,
      Provider<DispatcherProvider> coroutineDispatchers, Provider<Filters> filters,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContent) {
    this.searchApi = searchApi;
    this.coroutineDispatchers = coroutineDispatchers;
    this.filters = filters;
    this.bookingFilterContent = bookingFilterContent;
  }

  @Override
  public GeoAdvertsRepositoryImpl get() {
    // Unlike the other factories here, this one passes the dispatcher provider second. The order
    // follows this constructor's parameter list.
    return newInstance(searchApi.get(), coroutineDispatchers.get(), filters.get(), bookingFilterContent.get());
  }

  public static GeoAdvertsRepositoryImplFactory create(Provider<SearchRepository> searchApi,
      Provider<DispatcherProvider> coroutineDispatchers, Provider<Filters> filters,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContent) {
    return new GeoAdvertsRepositoryImplFactory(searchApi, coroutineDispatchers, filters, bookingFilterContent);
  }

  public static GeoAdvertsRepositoryImpl newInstance(SearchRepository searchApi,
      DispatcherProvider coroutineDispatchers, Filters filters,
      MutableValueHolder<BookingFilterContent> bookingFilterContent) {
    return new GeoAdvertsRepositoryImpl(searchApi, coroutineDispatchers, filters, bookingFilterContent);
  }
}
