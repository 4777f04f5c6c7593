/*
 * Creates GetSearchHistoryUseCase objects for Dagger from a DispatcherProvider, a
 * MutableValueHolder of BookingSearchHistoryContent and a SearchHistoryMapper. Unlike the clear
 * and save history factories, this one takes the dispatcher first. get and newInstance keep that
 * order, so each value lands in the matching constructor parameter.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import app.booking.SearchHistoryMapper;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage4.MutableValueHolder;

public final class GetSearchHistoryUseCaseFactory implements Factory<GetSearchHistoryUseCase> {
    public final Provider<DispatcherProvider> dispatchersProvider;

    /**
     * The clear and save factories receive this same storage type. Reading from it reflects their
     * writes only if the providers return the same holder.
     */
    public final Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider;

    public final Provider<SearchHistoryMapper> historyMapperProvider;

    public GetSearchHistoryUseCaseFactory(Provider<DispatcherProvider> dispatchersProvider,
            Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider,
            Provider<SearchHistoryMapper> historyMapperProvider) {
        this.dispatchersProvider = dispatchersProvider;
        this.historyStorageProvider = historyStorageProvider;
        this.historyMapperProvider = historyMapperProvider;
    }

    @Override
    public GetSearchHistoryUseCase get() {
        // Resolved left to right, and a fresh use case is built on each call.
        return newInstance(dispatchersProvider.get(), historyStorageProvider.get(), historyMapperProvider.get());
    }

    public static GetSearchHistoryUseCaseFactory create(
            Provider<DispatcherProvider> dispatchersProvider,
            Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider,
            Provider<SearchHistoryMapper> historyMapperProvider) {
        return new GetSearchHistoryUseCaseFactory(dispatchersProvider, historyStorageProvider, historyMapperProvider);
    }

    public static GetSearchHistoryUseCase newInstance(DispatcherProvider dispatchers,
            MutableValueHolder<BookingSearchHistoryContent> historyStorage,
            SearchHistoryMapper historyMapper) {
        return new GetSearchHistoryUseCase(dispatchers, historyStorage, historyMapper);
    }
}
