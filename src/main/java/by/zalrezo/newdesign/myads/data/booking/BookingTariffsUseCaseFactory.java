/*
 * Supplies BookingTariffsUseCase instances to Dagger, each wrapped around a BookingRepository
 * taken from the stored provider at the moment get() runs.
 */
package by.zalrezo.newdesign.myads.data.booking;

import by.zalrezo.booking.repository.BookingRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BookingTariffsUseCaseFactory implements Factory<BookingTariffsUseCase> {
  public final Provider<BookingRepository> repositoryProvider;

  public BookingTariffsUseCaseFactory(Provider<BookingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingTariffsUseCase get() {
    // The repository is resolved here rather than in the constructor, so nothing is fetched until
    // a use case is requested. Each call yields a fresh use case.
    return newInstance(repositoryProvider.get());
  }

  public static BookingTariffsUseCaseFactory create(
      Provider<BookingRepository> repositoryProvider) {
    return new BookingTariffsUseCaseFactory(repositoryProvider);
  }

  public static BookingTariffsUseCase newInstance(BookingRepository repository) {
    return new BookingTariffsUseCase(repository);
  }
}
