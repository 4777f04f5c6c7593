package solranor.di;

import by.zalrezo.solranor.backend.RMSUploaderApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the RMSUploaderApi binding of AdInsertionApiModule; it holds the module and the call factory
 * provider and builds a new API on every get().
 */
public final class RmsUploaderModule implements Factory<RMSUploaderApi> {
    public final AdInsertionApiModule module;

    public final Provider<CallFactoryProvider> networkApiProvider;

    public RmsUploaderModule(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        this.module = module;
        this.networkApiProvider = networkApiProvider;
    }

    public static RmsUploaderModule provideRmsUploaderApi(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        return new RmsUploaderModule(module, networkApiProvider);
    }

    @Override
    public RMSUploaderApi get() {
        return Preconditions.checkNotNullFromProvides(module.provideRmsUploaderApi(networkApiProvider.get()));
    }
}
