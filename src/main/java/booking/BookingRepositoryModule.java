/*
 * Dagger factory that makes a BookingRepository by passing a BookingApi and a DispatcherProvider
 * to BookingModule.provideBookingRepository. It stores only the two providers, so neither value is
 * resolved when the factory is built, only when get() runs. newInstance is the static path for
 * callers that already hold both values.
 */
package booking;

import by.zalrezo.booking.datasource.backend.api.BookingApi;
import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for the BookingRepository binding of BookingModule; each get() builds a new repository
 * from the API and dispatchers resolved at that moment.
 */
public final class BookingRepositoryModule implements Factory<BookingRepository> {
  public final Provider<BookingApi> bookingApiProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  public BookingRepositoryModule(Provider<BookingApi> bookingApiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    this.bookingApiProvider = bookingApiProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BookingRepository get() {
    // Both providers are resolved again on each call, and the result is not cached here.
    return newInstance(bookingApiProvider.get(), dispatchersProvider.get());
  }

  public static BookingRepositoryModule provideBookingRepository(Provider<BookingApi> bookingApiProvider,
      Provider<DispatcherProvider> dispatchersProvider) {
    return new BookingRepositoryModule(bookingApiProvider, dispatchersProvider);
  }

  public static BookingRepository newInstance(BookingApi bookingApi, DispatcherProvider dispatchersProvider) {
    return BookingModule.INSTANCE.provideBookingRepository(bookingApi, dispatchersProvider);
  }
}
