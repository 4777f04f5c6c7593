package booking;

import app.network2.CallFactoryProvider;
import by.zalrezo.booking.datasource.backend.api.BookingApi;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Factory for the BookingApi binding of BookingModule; each get() builds a new API on the call
 * factory provider resolved at that moment.
 */
public final class BookingApiModule implements Factory<BookingApi> {
  public final Provider<CallFactoryProvider> networkApiProvider;

  public BookingApiModule(Provider<CallFactoryProvider> networkApiProvider) {
    this.networkApiProvider = networkApiProvider;
  }

  @Override
  public BookingApi get() {
    return newInstance(networkApiProvider.get());
  }

  public static BookingApiModule provideBookingApi(Provider<CallFactoryProvider> networkApiProvider) {
    return new BookingApiModule(networkApiProvider);
  }

  public static BookingApi newInstance(CallFactoryProvider networkApi) {
    return BookingModule.INSTANCE.provideBookingApi(networkApi);
  }
}
