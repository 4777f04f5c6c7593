/*
 * Provides SuggestionsInteractor objects from a SuggestionsIncubatorApi, a DispatcherProvider and
 * an AccountInfo, each taken from a stored provider when get is called. Unlike
 * ApplyAdvertInteractorFactory, it gets its API dependency from the search backend package rather
 * than AdvertInsertionApi.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.search.backend.SuggestionsIncubatorApi;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SuggestionsInteractorFactory implements Factory<SuggestionsInteractor> {
    public final Provider<SuggestionsIncubatorApi> apiProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    /**
     * Supplies the AccountInfo that becomes the interactor's third argument.
     */
    public final Provider<AccountInfo> categoryRepositoryProvider;

    public SuggestionsInteractorFactory(Provider<SuggestionsIncubatorApi> apiProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<AccountInfo> categoryRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public static SuggestionsInteractorFactory create(Provider<SuggestionsIncubatorApi> apiProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<AccountInfo> categoryRepositoryProvider) {
        return new SuggestionsInteractorFactory(apiProvider, dispatcherProvider, categoryRepositoryProvider);
    }

    /**
     * The positional order api, dispatchers, account info must match the constructor.
     */
    public static SuggestionsInteractor newInstance(SuggestionsIncubatorApi api,
            DispatcherProvider dispatcherProvider, AccountInfo categoryRepository) {
        return new SuggestionsInteractor(api, dispatcherProvider, categoryRepository);
    }

    @Override
    public SuggestionsInteractor get() {
        // Resolves the three providers left to right and builds a new interactor on each call.
        return newInstance(apiProvider.get(), dispatcherProvider.get(), categoryRepositoryProvider.get());
    }
}
