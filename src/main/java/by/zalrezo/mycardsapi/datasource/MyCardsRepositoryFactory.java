/*
 * Supplies MyCardsRepository instances for Dagger's Factory interface from a DispatcherProvider
 * provider and a MyCardsApi provider. get() resolves both and passes them to newInstance, which
 * calls the repository constructor.
 */
package by.zalrezo.mycardsapi.datasource;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.mycardsapi.datasource.api.MyCardsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MyCardsRepositoryFactory implements Factory<MyCardsRepository> {
    public final Provider<DispatcherProvider> dispatchers;
    public final Provider<MyCardsApi> api;

    public MyCardsRepositoryFactory(Provider<DispatcherProvider> dispatchersProvider, Provider<MyCardsApi> apiProvider) {
        this.dispatchers = dispatchersProvider;
        this.api = apiProvider;
    }

    public static MyCardsRepositoryFactory create(Provider<DispatcherProvider> dispatchersProvider, Provider<MyCardsApi> apiProvider) {
        return new MyCardsRepositoryFactory(dispatchersProvider, apiProvider);
    }

    /**
     * Argument order follows the repository constructor: dispatchers first, then the API client.
     */
    public static MyCardsRepository newInstance(DispatcherProvider dispatcherProvider, MyCardsApi myCardsApi) {
        return new MyCardsRepository(dispatcherProvider, myCardsApi);
    }

    @Override
    public MyCardsRepository get() {
        // Each call creates a separate repository object.
        return newInstance(this.dispatchers.get(), this.api.get());
    }
}
