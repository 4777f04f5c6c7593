/*
 * Builds a BookingCounterRepository from a BookingApi. get() asks the stored provider for the api
 * and hands it to newInstance, which callers can also use directly when they already hold an api.
 */
package by.zalrezo.counters.data;

import by.zalrezo.menu.backend.BookingApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingCounterRepositoryFactory implements Factory<BookingCounterRepository> {
  public final Provider<BookingApi> apiProvider;

  public BookingCounterRepositoryFactory(Provider<BookingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static BookingCounterRepositoryFactory create(Provider<BookingApi> apiProvider) {
    return new BookingCounterRepositoryFactory(apiProvider);
  }

  public static BookingCounterRepository newInstance(BookingApi api) {
    return new BookingCounterRepository(api);
  }

  @Override
  public BookingCounterRepository get() {
    return newInstance(apiProvider.get());
  }
}
