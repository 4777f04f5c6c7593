package solranor.di;

import by.zalrezo.solranor.backend.AdvertInsertionApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the AdvertInsertionApi binding of AdInsertionApiModule; it holds the module and the call factory
 * provider and builds a new API on every get().
 */
public final class AdvertInsertionApiModule implements Factory<AdvertInsertionApi> {
    public final AdInsertionApiModule module;

    public final Provider<CallFactoryProvider> networkApiProvider;

    public AdvertInsertionApiModule(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        this.module = module;
        this.networkApiProvider = networkApiProvider;
    }

    public static AdvertInsertionApiModule provideAdvertInsertionApi(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        return new AdvertInsertionApiModule(module, networkApiProvider);
    }

    @Override
    public AdvertInsertionApi get() {
        return Preconditions.checkNotNullFromProvides(module.provideAdvertInsertionApi(networkApiProvider.get()));
    }
}
