/*
 * Produces ClearSearchHistoryUseCase objects from two providers: a MutableValueHolder of
 * BookingSearchHistoryContent and a DispatcherProvider. get resolves both, and newInstance hands
 * them to the constructor in that order. The same holder type is injected into
 * GetSearchHistoryUseCaseFactory and SaveSearchHistoryUseCaseFactory, so whether the three use
 * cases share history depends on the holder the providers return.
 */
package by.zalrezo.feature.booking.filter.data.usecases.base;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.local.storage.core.models.BookingSearchHistoryContent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage4.MutableValueHolder;

public final class ClearSearchHistoryUseCaseFactory implements Factory<ClearSearchHistoryUseCase> {
    public final Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public ClearSearchHistoryUseCaseFactory(
            Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        this.historyStorageProvider = historyStorageProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public ClearSearchHistoryUseCase get() {
        // The storage provider is resolved before the dispatcher provider, and a new use case is
        // returned on each call.
        return newInstance(historyStorageProvider.get(), dispatchersProvider.get());
    }

    public static ClearSearchHistoryUseCaseFactory create(
            Provider<MutableValueHolder<BookingSearchHistoryContent>> historyStorageProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new ClearSearchHistoryUseCaseFactory(historyStorageProvider, dispatchersProvider);
    }

    public static ClearSearchHistoryUseCase newInstance(
            MutableValueHolder<BookingSearchHistoryContent> historyStorage,
            DispatcherProvider dispatchers) {
        return new ClearSearchHistoryUseCase(historyStorage, dispatchers);
    }
}
