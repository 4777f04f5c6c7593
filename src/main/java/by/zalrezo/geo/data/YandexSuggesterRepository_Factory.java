/*
 * Dagger factory that builds a new YandexSuggesterRepository on every get(), passing it the
 * suggest session factory and the dispatchers read from its two providers. create and newInstance
 * let callers do the same steps without holding an instance.
 */
package by.zalrezo.geo.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a new YandexSuggesterRepository from the suggest session factory and the dispatchers on
 * every get().
 */
public final class YandexSuggesterRepository_Factory implements Factory<YandexSuggesterRepository> {
    /**
     * Read on every get(); the provider decides whether each call yields a new object or a shared
     * one.
     */
    public final Provider<SuggestSessionFactory> searchManagerProvider;

    public final Provider<DispatcherProvider> dispatchersProvider;

    public YandexSuggesterRepository_Factory(Provider<SuggestSessionFactory> searchManagerProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        this.searchManagerProvider = searchManagerProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    /**
     * Only wraps the two providers; nothing is read until get().
     */
    public static YandexSuggesterRepository_Factory create(Provider<SuggestSessionFactory> searchManagerProvider,
            Provider<DispatcherProvider> dispatchersProvider) {
        return new YandexSuggesterRepository_Factory(searchManagerProvider, dispatchersProvider);
    }

    /**
     * Builds the repository directly from ready values, without providers.
     */
    public static YandexSuggesterRepository newInstance(SuggestSessionFactory searchManager,
            DispatcherProvider dispatchersProvider) {
        return new YandexSuggesterRepository(searchManager, dispatchersProvider);
    }

    @Override
    public YandexSuggesterRepository get() {
        // Nothing is cached here: each call reads both providers and constructs a new repository.
        return newInstance(searchManagerProvider.get(), dispatchersProvider.get());
    }
}
