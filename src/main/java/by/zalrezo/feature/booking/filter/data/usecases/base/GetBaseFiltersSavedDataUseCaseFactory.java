/*
 * Builds GetBaseFiltersSavedDataUseCase objects from four providers: a MutableValueHolder of
 * BookingFilterContent, a BookingDateFormatter, a GuestSummaryFormatter and a DispatcherProvider.
 * get resolves them in that order, and newInstance forwards them unchanged to the use case
 * constructor.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import app.booking.BookingDateFormatter;
import app.booking.GuestSummaryFormatter;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.local.storage.core.models.BookingFilterContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage4.MutableValueHolder;

public final class GetBaseFiltersSavedDataUseCaseFactory implements Factory<GetBaseFiltersSavedDataUseCase> {
    /**
     * Holds BookingFilterContent storage, a different type from the BookingSearchHistoryContent
     * holder used by the history factories.
     */
    public final Provider<MutableValueHolder<BookingFilterContent>> historyStorageProvider;

    /**
     * Supplies BookingDateFormatter values, passed second.
     */
    public final Provider<BookingDateFormatter> filtersProvider;

    /**
     * Supplies GuestSummaryFormatter values, passed third.
     */
    public final Provider<GuestSummaryFormatter> savedDataProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public GetBaseFiltersSavedDataUseCaseFactory(
            Provider<MutableValueHolder<BookingFilterContent>> historyStorageProvider,
            Provider<BookingDateFormatter> filtersProvider,
            Provider<GuestSummaryFormatter> savedDataProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        this.historyStorageProvider = historyStorageProvider;
        this.filtersProvider = filtersProvider;
        this.savedDataProvider = savedDataProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public GetBaseFiltersSavedDataUseCase get() {
        // Left-to-right evaluation queries the storage, then both formatters, then the
        // dispatchers. If one provider throws, the call stops and nothing is built.
        return newInstance(historyStorageProvider.get(), filtersProvider.get(), savedDataProvider.get(), dispatchersProvider.get());
    }

    public static GetBaseFiltersSavedDataUseCaseFactory create(
            Provider<MutableValueHolder<BookingFilterContent>> historyStorageProvider,
            Provider<BookingDateFormatter> filtersProvider,
            Provider<GuestSummaryFormatter> savedDataProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new GetBaseFiltersSavedDataUseCaseFactory(historyStorageProvider, filtersProvider, savedDataProvider, dispatchersProvider);
    }

    /**
     * Static path taking ready values; it adds no checks before the constructor call.
     */
    public static GetBaseFiltersSavedDataUseCase newInstance(
            MutableValueHolder<BookingFilterContent> historyStorage,
            BookingDateFormatter bookingDateFormatter,
            GuestSummaryFormatter guestSummaryFormatter, DispatcherProvider dispatchers) {
        return new GetBaseFiltersSavedDataUseCase(historyStorage, bookingDateFormatter, guestSummaryFormatter, dispatchers);
    }
}
