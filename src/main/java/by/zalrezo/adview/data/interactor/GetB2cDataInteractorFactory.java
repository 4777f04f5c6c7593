/*
 * Produces GetB2cDataInteractor instances for Dagger. Three providers (account info, analytics
 * tracker, dispatchers) are stored, and each get() resolves them and constructs a new interactor
 * through newInstance.
 */
package by.zalrezo.adview.data.interactor;

import app.account.AccountInfo;
import analytics.AnalyticsTracker;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetB2cDataInteractorFactory implements Factory<GetB2cDataInteractor> {
    /**
     * Provider of AccountInfo, whose value is passed as the interactor's first argument under the
     * name b2cRepository.
     */
    public final Provider<AccountInfo> b2cRepositoryProvider;

    /**
     * Provider of AnalyticsTracker, whose value becomes the second argument under the name
     * b2cDataApi in newInstance.
     */
    public final Provider<AnalyticsTracker> b2cDataApiProvider;

    public final Provider<DispatcherProvider> coroutineDispatchersProvider;

    public GetB2cDataInteractorFactory(Provider<AccountInfo> b2cRepositoryProvider,
        Provider<AnalyticsTracker> b2cDataApiProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        this.b2cRepositoryProvider = b2cRepositoryProvider;
        this.b2cDataApiProvider = b2cDataApiProvider;
        this.coroutineDispatchersProvider = coroutineDispatchersProvider;
    }

    public static GetB2cDataInteractorFactory create(Provider<AccountInfo> b2cRepositoryProvider,
        Provider<AnalyticsTracker> b2cDataApiProvider,
        Provider<DispatcherProvider> coroutineDispatchersProvider) {
        return new GetB2cDataInteractorFactory(b2cRepositoryProvider, b2cDataApiProvider, coroutineDispatchersProvider);
    }

    public static GetB2cDataInteractor newInstance(AccountInfo b2cRepository,
        AnalyticsTracker b2cDataApi, DispatcherProvider coroutineDispatchers) {
        return new GetB2cDataInteractor(b2cRepository, b2cDataApi, coroutineDispatchers);
    }

    @Override
    public GetB2cDataInteractor get() {
        // Resolution order is account info, then tracker, then dispatchers, matching the
        // newInstance parameter order.
        return newInstance(b2cRepositoryProvider.get(), b2cDataApiProvider.get(), coroutineDispatchersProvider.get());
    }
}
