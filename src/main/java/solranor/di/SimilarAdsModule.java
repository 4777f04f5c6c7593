package solranor.di;

import by.zalrezo.solranor.backend.SimilarAdsApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for the SimilarAdsApi binding of AdInsertionApiModule; it holds the module and the call factory
 * provider and builds a new API on every get().
 */
public final class SimilarAdsModule implements Factory<SimilarAdsApi> {
    public final AdInsertionApiModule module;

    public final Provider<CallFactoryProvider> networkApiProvider;

    public SimilarAdsModule(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        this.module = module;
        this.networkApiProvider = networkApiProvider;
    }

    public static SimilarAdsModule provideSimilarAdsApi(AdInsertionApiModule module, Provider<CallFactoryProvider> networkApiProvider) {
        return new SimilarAdsModule(module, networkApiProvider);
    }

    @Override
    public SimilarAdsApi get() {
        return Preconditions.checkNotNullFromProvides(module.provideSimilarAdsApi(networkApiProvider.get()));
    }
}
