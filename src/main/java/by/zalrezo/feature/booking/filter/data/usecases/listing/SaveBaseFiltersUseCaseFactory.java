/*
 * Builds SaveBaseFiltersUseCase instances for Dagger from four providers: the booking filter
 * repository, the geo repository, the dispatcher provider and a mutable holder of
 * BookingFilterContent. The injector makes the factory through create, then calls get whenever it
 * needs a use case. get resolves each provider once and hands the values to newInstance, which
 * calls the constructor directly. newInstance can also be called on its own with values already
 * resolved, skipping the providers.
 */
package by.zalrezo.feature.booking.filter.data.usecases.listing;

import app.storage4.MutableValueHolder;

import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SaveBaseFiltersUseCaseFactory implements Factory<SaveBaseFiltersUseCase> {
  public final Provider<BookingFilterRepository> bookingRepositoryProvider;

  public final Provider<GeoRepository> geoRepositoryProvider;

  public final Provider<DispatcherProvider> coroutineDispatcherProvider;

  /**
   * Supplies the MutableValueHolder the use case is built with. Because the holder type is
   * generic, the provider's full parameterized type must match the binding exactly.
   */
  public final Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider;

  public SaveBaseFiltersUseCaseFactory(
      Provider<BookingFilterRepository> bookingRepositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.geoRepositoryProvider = geoRepositoryProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.bookingFilterContentProvider = bookingFilterContentProvider;
  }

  public static SaveBaseFiltersUseCaseFactory create(
      Provider<BookingFilterRepository> bookingRepositoryProvider,
      Provider<GeoRepository> geoRepositoryProvider,
      Provider<DispatcherProvider> coroutineDispatcherProvider,
      Provider<MutableValueHolder<BookingFilterContent>> bookingFilterContentProvider) {
    return new SaveBaseFiltersUseCaseFactory(bookingRepositoryProvider, geoRepositoryProvider, coroutineDispatcherProvider, bookingFilterContentProvider);
  }

  public static SaveBaseFiltersUseCase newInstance(BookingFilterRepository bookingRepository,
      GeoRepository geoRepository, DispatcherProvider dispatchers,
      MutableValueHolder<BookingFilterContent> bookingFilterContent) {
    return new SaveBaseFiltersUseCase(bookingRepository, geoRepository, dispatchers, bookingFilterContent);
  }

  @Override
  public SaveBaseFiltersUseCase get() {
    // Arguments go in constructor order. Every provider is queried again on each get call, so this
    // factory caches nothing.
    return newInstance(bookingRepositoryProvider.get(), geoRepositoryProvider.get(), coroutineDispatcherProvider.get(), bookingFilterContentProvider.get());
  }
}
