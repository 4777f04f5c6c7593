/*
 * Produces SaveSearchHistoryUseCase objects from a MutableValueHolder of
 * BookingSearchHistoryContent, a GeoRepository and a DispatcherProvider. get resolves the three
 * providers in that order, and newInstance hands them to the constructor positionally, producing a
 * new use case on each call.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.geo.data.GeoRepository;
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage4.MutableValueHolder;

public final class SaveSearchHistoryUseCaseFactory implements Factory<SaveSearchHistoryUseCase> {
    /**
     * ClearSearchHistoryUseCaseFactory and GetSearchHistoryUseCaseFactory receive this same holder
     * type. Saved entries are visible to them only if the providers supply the same holder.
     */
    public final Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider;

    /**
     * Takes a GeoRepository, whereas the address query factory takes a SuggestRepositorySelector.
     */
    public final Provider<GeoRepository> geoRepositoryProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public SaveSearchHistoryUseCaseFactory(
            Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider,
            Provider<GeoRepository> geoRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        this.historyStorageProvider = historyStorageProvider;
        this.geoRepositoryProvider = geoRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public SaveSearchHistoryUseCase get() {
        return newInstance(historyStorageProvider.get(), geoRepositoryProvider.get(), dispatchersProvider.get());
    }

    public static SaveSearchHistoryUseCaseFactory create(
            Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider,
            Provider<GeoRepository> geoRepositoryProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new SaveSearchHistoryUseCaseFactory(historyStorageProvider, geoRepositoryProvider, dispatchersProvider);
    }

    public static SaveSearchHistoryUseCase newInstance(
            MutableValueHolder<BookingSearchHistoryContent> historyStorage,
            GeoRepository geoRepository, DispatcherProvider dispatchers) {
        // Forwards the three values unchanged, with no checks.
        return new SaveSearchHistoryUseCase(historyStorage, geoRepository, dispatchers);
    }
}
