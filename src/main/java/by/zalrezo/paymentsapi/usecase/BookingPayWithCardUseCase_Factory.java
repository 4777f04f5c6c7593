/*
 * Builds BookingPayWithCardUseCase objects from five providers: the booking repository, a
 * MyCardsRepository, the bePaid payment use case, a BepaidWidgetConfigMapper and a
 * DispatcherProvider. The constructor and create only store the providers. get() resolves them
 * left to right and passes them to newInstance, which invokes the use case constructor. Each get()
 * call yields a new use case, and whether the repositories are shared across calls depends on the
 * providers supplied.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.MyCardsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import payments.widget.BepaidWidgetConfigMapper;

public final class BookingPayWithCardUseCase_Factory implements Factory<BookingPayWithCardUseCase> {
  public final Provider<BookingRepository> bookingRepository;

  /**
   * Holds the MyCardsRepository provider, passed as the second constructor argument.
   */
  public final Provider<MyCardsRepository> bookingCardRepository;

  /**
   * Holds the provider of another use case from this package, so resolving it may in turn build
   * that use case's own dependencies.
   */
  public final Provider<PayByBePaidUseCase> payByBePaidUseCase;

  /**
   * Holds the BepaidWidgetConfigMapper provider, passed fourth.
   */
  public final Provider<BepaidWidgetConfigMapper> myCardsRepository;

  /**
   * Holds the DispatcherProvider, which is always the last argument.
   */
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public BookingPayWithCardUseCase_Factory(Provider<BookingRepository> bookingRepository,
      Provider<MyCardsRepository> bookingCardRepository, Provider<PayByBePaidUseCase> payByBePaidUseCase,
      Provider<BepaidWidgetConfigMapper> myCardsRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.bookingRepository = bookingRepository;
    this.bookingCardRepository = bookingCardRepository;
    this.payByBePaidUseCase = payByBePaidUseCase;
    this.myCardsRepository = myCardsRepository;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public BookingPayWithCardUseCase get() {
    // All five providers are called on every get(), in argument order.
    return newInstance(bookingRepository.get(), bookingCardRepository.get(), payByBePaidUseCase.get(), myCardsRepository.get(), coroutineDispatchers.get());
  }

  public static BookingPayWithCardUseCase_Factory create(Provider<BookingRepository> bookingRepository,
      Provider<MyCardsRepository> bookingCardRepository, Provider<PayByBePaidUseCase> payByBePaidUseCase,
      Provider<BepaidWidgetConfigMapper> myCardsRepository,
      Provider<DispatcherProvider> coroutineDispatchers) {
    return new BookingPayWithCardUseCase_Factory(bookingRepository, bookingCardRepository, payByBePaidUseCase, myCardsRepository, coroutineDispatchers);
  }

  /**
   * Accepts resolved objects in the constructor's order; the distinct types make a reordering fail
   * to compile.
   */
  public static BookingPayWithCardUseCase newInstance(BookingRepository bookingRepository,
      MyCardsRepository bookingCardRepository, PayByBePaidUseCase payByBePaidUseCase,
      BepaidWidgetConfigMapper myCardsRepository, DispatcherProvider coroutineDispatchers) {
    return new BookingPayWithCardUseCase(bookingRepository, bookingCardRepository, payByBePaidUseCase, myCardsRepository, coroutineDispatchers);
  }
}
