/*
 * Supplies PreCalculateInteractor objects for Dagger. Three providers are stored at construction:
 * the booking API, dispatchers and the booking filter repository. Each get() resolves them in that
 * order, and newInstance passes them unchanged to the interactor constructor.
 */
package by.zalrezo.adview.data.interactor;

import by.zalrezo.booking.datasource.backend.api.BookingApi;
import by.zalrezo.booking.repository.BookingFilterRepository;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreCalculateInteractorFactory implements Factory<PreCalculateInteractor> {
    public final Provider<BookingApi> bookingApiProvider;

    /**
     * The dispatcher provider sits second here, whereas the other factories in this package that
     * take one put it last. newInstance keeps this order when it calls the constructor.
     */
    public final Provider<DispatcherProvider> coroutineDispatchersProvider;

    /**
     * BookingFilterRepository provider, resolved last and passed as the third argument,
     * bookingRepository.
     */
    public final Provider<BookingFilterRepository> bookingRepositoryProvider;

    public PreCalculateInteractorFactory(Provider<BookingApi> bookingApiProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider,
        Provider<BookingFilterRepository> bookingRepositoryProvider) {
        this.bookingApiProvider = bookingApiProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
        this.bookingRepositoryProvider = bookingRepositoryProvider;
    }

    public static PreCalculateInteractorFactory create(Provider<BookingApi> bookingApiProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider,
        Provider<BookingFilterRepository> bookingRepositoryProvider) {
        return new PreCalculateInteractorFactory(bookingApiProvider, coroutineDispatchersProvider, bookingRepositoryProvider);
    }

    public static PreCalculateInteractor newInstance(BookingApi bookingApi,
        DispatcherProvider coroutineDispatchers, BookingFilterRepository bookingRepository) {
        return new PreCalculateInteractor(bookingApi, coroutineDispatchers, bookingRepository);
    }

    @Override
    public PreCalculateInteractor get() {
        // Each call resolves all three providers and builds a new interactor, and a throwing
        // provider stops construction.
        return newInstance(bookingApiProvider.get(), coroutineDispatchersProvider.get(), bookingRepositoryProvider.get());
    }
}
