/*
 * Builds GetBookingDataInteractor objects for Dagger. Four providers are captured at construction,
 * and get() draws one value from each in field order. newInstance passes those values unchanged to
 * the interactor constructor. Callers that already hold the dependencies can use newInstance
 * without any providers.
 */
package by.zalrezo.adview.data.interactor;

import auth4.LoginHandler;
import by.zalrezo.adview.backend.advert.ZalrezoBookingApi;
import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetBookingDataInteractorFactory implements Factory<GetBookingDataInteractor> {
    /**
     * Supplies a LoginHandler, passed as the first constructor argument under the name
     * bookingManager.
     */
    public final Provider<LoginHandler> bookingManagerProvider;

    public final Provider<ZalrezoBookingApi> zalrezoBookingApiProvider;

    /**
     * Supplies a BookingFilterRepository, passed third under the name bookingRepository.
     */
    public final Provider<BookingFilterRepository> bookingRepositoryProvider;

    public final Provider<DispatcherProvider> coroutineDispatchersProvider;

    public GetBookingDataInteractorFactory(Provider<LoginHandler> bookingManagerProvider,
        Provider<ZalrezoBookingApi> zalrezoBookingApiProvider,
        Provider<BookingFilterRepository> bookingRepositoryProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        this.bookingManagerProvider = bookingManagerProvider;
        this.zalrezoBookingApiProvider = zalrezoBookingApiProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    public static GetBookingDataInteractorFactory create(Provider<LoginHandler> bookingManagerProvider,
        Provider<ZalrezoBookingApi> zalrezoBookingApiProvider,
        Provider<BookingFilterRepository> bookingRepositoryProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        return new GetBookingDataInteractorFactory(bookingManagerProvider, zalrezoBookingApiProvider, bookingRepositoryProvider, coroutineDispatchersProvider);
    }

    public static GetBookingDataInteractor newInstance(LoginHandler bookingManager,
        ZalrezoBookingApi zalrezoBookingApi, BookingFilterRepository bookingRepository,
        DispatcherProvider coroutineDispatchers) {
        return new GetBookingDataInteractor(bookingManager, zalrezoBookingApi, bookingRepository, coroutineDispatchers);
    }

    @Override
    public GetBookingDataInteractor get() {
        // All four provider lookups happen on every call, so whether successive interactors share
        // dependencies depends on how each provider is bound.
        return newInstance(bookingManagerProvider.get(), zalrezoBookingApiProvider.get(), bookingRepositoryProvider.get(), coroutineDispatchersProvider.get());
    }
}
