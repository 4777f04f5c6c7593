/*
 * Produces GetTravelingActivitiesUseCase objects from four providers: BookingRepository,
 * DispatcherProvider, StringProvider and TravelingActivityMapper. get resolves them in that order
 * on each call, and newInstance passes them positionally to the use case constructor.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import app.booking.TravelingActivityMapper;

import by.zalrezo.booking.repository.BookingRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.resources.StringProvider;

public final class GetTravelingActivitiesUseCaseFactory implements Factory<GetTravelingActivitiesUseCase> {
  public final Provider<BookingRepository> bookingRepositoryProvider;

  public final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Supplies StringProvider values, passed third as mapper.
   */
  public final Provider<StringProvider> mapperProvider;

  /**
   * Supplies TravelingActivityMapper values, passed last as activities.
   */
  public final Provider<TravelingActivityMapper> activitiesProvider;

  public GetTravelingActivitiesUseCaseFactory(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<StringProvider> mapperProvider,
      Provider<TravelingActivityMapper> activitiesProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.mapperProvider = mapperProvider;
    this.activitiesProvider = activitiesProvider;
  }

  @Override
  public GetTravelingActivitiesUseCase get() {
    // Arguments are evaluated left to right, so the booking repository provider runs first. If any
    // provider throws, the call stops before construction. Each call returns a new use case.
    return newInstance(bookingRepositoryProvider.get(), dispatchersProvider.get(), mapperProvider.get(), activitiesProvider.get());
  }

  public static GetTravelingActivitiesUseCaseFactory create(
      Provider<BookingRepository> bookingRepositoryProvider,
      Provider<DispatcherProvider> dispatchersProvider, Provider<StringProvider> mapperProvider,
      Provider<TravelingActivityMapper> activitiesProvider) {
    return new GetTravelingActivitiesUseCaseFactory(bookingRepositoryProvider, dispatchersProvider, mapperProvider, activitiesProvider);
  }

  /**
   * Static path for values that are already built; it adds no checks.
   */
  public static GetTravelingActivitiesUseCase newInstance(BookingRepository bookingRepository,
      DispatcherProvider dispatchers, StringProvider mapper, TravelingActivityMapper activities) {
    return new GetTravelingActivitiesUseCase(bookingRepository, dispatchers, mapper, activities);
  }
}
