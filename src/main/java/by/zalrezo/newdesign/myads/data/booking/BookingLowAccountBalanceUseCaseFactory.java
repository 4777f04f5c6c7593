/*
 * Builds a BookingLowAccountBalanceUseCase for Dagger around a single BookingRepository provider.
 * get() pulls the repository from the stored provider when it runs and passes it to newInstance.
 * The static create and newInstance methods build the factory or the use case without going
 * through get().
 */
package by.zalrezo.newdesign.myads.data.booking;

import by.zalrezo.booking.repository.BookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingLowAccountBalanceUseCaseFactory implements Factory<BookingLowAccountBalanceUseCase> {
  public final Provider<BookingRepository> repositoryProvider;

  public BookingLowAccountBalanceUseCaseFactory(Provider<BookingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingLowAccountBalanceUseCase get() {
    // Each call builds a new use case. Whether the repository is shared between use cases depends
    // on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static BookingLowAccountBalanceUseCaseFactory create(
      Provider<BookingRepository> repositoryProvider) {
    return new BookingLowAccountBalanceUseCaseFactory(repositoryProvider);
  }

  public static BookingLowAccountBalanceUseCase newInstance(BookingRepository repository) {
    return new BookingLowAccountBalanceUseCase(repository);
  }
}
