/*
 * Dagger factory that builds a LanvoMexRepository from a dispatcher provider and a backend API.
 * get() pulls one value from each injected Provider and hands both to newInstance, which calls the
 * constructor directly. create() and newInstance() are static, so generated component code can
 * choose between lazy provider wiring and passing ready-made instances.
 */
package by.zalrezo.lanvomex.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.lanvomex.backend.LanvoMexApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LanvoMexRepositoryFactory implements Factory<LanvoMexRepository> {
    public final Provider<DispatcherProvider> coroutinesProvider;
    public final Provider<LanvoMexApi> apiProvider;
    
    public LanvoMexRepositoryFactory(final Provider<DispatcherProvider> coroutinesProvider, final Provider<LanvoMexApi> apiProvider) {
        this.coroutinesProvider = coroutinesProvider;
        this.apiProvider = apiProvider;
    }
    
    @Override
    public LanvoMexRepository get() {
        // Nothing is cached here, so each call makes a new repository; any sharing of the
        // dispatcher or API comes only from the providers passed in.
        return newInstance(this.coroutinesProvider.get(), this.apiProvider.get());
    }
    
    public static LanvoMexRepositoryFactory create(final Provider<DispatcherProvider> coroutinesProvider, final Provider<LanvoMexApi> apiProvider) {
        return new LanvoMexRepositoryFactory(coroutinesProvider, apiProvider);
    }
    
    /**
     * The argument order, dispatcher first and API second, must match the LanvoMexRepository
     * constructor.
     */
    public static LanvoMexRepository newInstance(final DispatcherProvider coroutines, final LanvoMexApi api) {
        return new LanvoMexRepository(coroutines, api);
    }
}
