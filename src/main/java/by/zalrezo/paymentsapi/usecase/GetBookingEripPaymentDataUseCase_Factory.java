/*
 * Produces GetBookingEripPaymentDataUseCase instances from four providers: booking repository,
 * payments repository, PaymentInfoMapper and DispatcherProvider. create and the constructor only
 * store the providers. get() resolves each one left to right and passes the results to
 * newInstance, which calls the use case constructor. No instance is kept, so repeated get() calls
 * return separate use cases.
 */
package by.zalrezo.paymentsapi.usecase;

import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.paymentsapi.repository.PaymentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import payments.widget.PaymentInfoMapper;

public final class GetBookingEripPaymentDataUseCase_Factory implements Factory<GetBookingEripPaymentDataUseCase> {
  public final Provider<BookingRepository> bookingRepository;

  /**
   * Provider of the PaymentsRepository used as the second constructor argument.
   */
  public final Provider<PaymentsRepository> paymentsApiRepository;

  /**
   * Provider of the PaymentInfoMapper, passed third.
   */
  public final Provider<PaymentInfoMapper> eripDataSource;

  /**
   * DispatcherProvider source, passed last.
   */
  public final Provider<DispatcherProvider> coroutineDispatchers;

  public GetBookingEripPaymentDataUseCase_Factory(Provider<BookingRepository> bookingRepository,
      Provider<PaymentsRepository> paymentsApiRepository, Provider<PaymentInfoMapper> eripDataSource,
      Provider<DispatcherProvider> coroutineDispatchers) {
    this.bookingRepository = bookingRepository;
    this.paymentsApiRepository = paymentsApiRepository;
    this.eripDataSource = eripDataSource;
    this.coroutineDispatchers = coroutineDispatchers;
  }

  @Override
  public GetBookingEripPaymentDataUseCase get() {
    // A null provider is not caught earlier and throws a NullPointerException at this point.
    return newInstance(bookingRepository.get(), paymentsApiRepository.get(), eripDataSource.get(), coroutineDispatchers.get());
  }

  public static GetBookingEripPaymentDataUseCase_Factory create(
      Provider<BookingRepository> bookingRepository, Provider<PaymentsRepository> paymentsApiRepository,
      Provider<PaymentInfoMapper> eripDataSource, Provider<DispatcherProvider> coroutineDispatchers) {
    return new GetBookingEripPaymentDataUseCase_Factory(bookingRepository, paymentsApiRepository, eripDataSource, coroutineDispatchers);
  }

  /**
   * Builds the use case without providers; arguments keep the constructor's order.
   */
  public static GetBookingEripPaymentDataUseCase newInstance(BookingRepository bookingRepository,
      PaymentsRepository paymentsApiRepository, PaymentInfoMapper eripDataSource,
      DispatcherProvider coroutineDispatchers) {
    return new GetBookingEripPaymentDataUseCase(bookingRepository, paymentsApiRepository, eripDataSource, coroutineDispatchers);
  }
}
