/*
 * Dagger Factory for IsBookingOnlineEnabledUseCase, which takes an AccountInfo and a BookingApi.
 * The constructor or create stores one provider for each. get resolves them, config first, and
 * passes both to newInstance, which calls the use case constructor.
 */
package by.zalrezo.menu.usecase;

import app.account.AccountInfo;

import by.zalrezo.booking.datasource.backend.api.BookingApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IsBookingOnlineEnabledUseCaseFactory implements Factory<IsBookingOnlineEnabledUseCase> {
  /**
   * Supplies the AccountInfo passed as config.
   */
  public final Provider<AccountInfo> configProvider;

  public final Provider<BookingApi> bookingApiProvider;

  public IsBookingOnlineEnabledUseCaseFactory(Provider<AccountInfo> configProvider,
      Provider<BookingApi> bookingApiProvider) {
    this.configProvider = configProvider;
    this.bookingApiProvider = bookingApiProvider;
  }

  public static IsBookingOnlineEnabledUseCaseFactory create(Provider<AccountInfo> configProvider,
      Provider<BookingApi> bookingApiProvider) {
    return new IsBookingOnlineEnabledUseCaseFactory(configProvider, bookingApiProvider);
  }

  public static IsBookingOnlineEnabledUseCase newInstance(AccountInfo config, BookingApi bookingApi) {
    return new IsBookingOnlineEnabledUseCase(config, bookingApi);
  }

  @Override
  public IsBookingOnlineEnabledUseCase get() {
    // Builds a new use case on every call.
    return newInstance(configProvider.get(), bookingApiProvider.get());
  }
}
