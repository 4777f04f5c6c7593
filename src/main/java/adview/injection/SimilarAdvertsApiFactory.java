/*
 * Dagger factory for SimilarAdvertsApi, delegating construction to
 * AdViewModule.INSTANCE.provideSimilarAdvertsApi with a CallFactoryProvider and a MoshiProvider.
 * get() resolves the stored providers, and the static provideInstance serves callers that already
 * have both values.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.backend.advert.SimilarAdvertsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.moshi.MoshiProvider;

public final class SimilarAdvertsApiFactory implements Factory<SimilarAdvertsApi> {

    public final Provider<CallFactoryProvider> sessionProvider;

    public final Provider<MoshiProvider> tokenProvider;

    public SimilarAdvertsApiFactory(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    public static SimilarAdvertsApiFactory create(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        return new SimilarAdvertsApiFactory(sessionProvider, tokenProvider);
    }

    public static SimilarAdvertsApi provideInstance(
            CallFactoryProvider sessionProvider, MoshiProvider tokenProvider) {
        // Null from the module method raises an exception here rather than being injected.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideSimilarAdvertsApi(sessionProvider,
                tokenProvider));
    }

    @Override
    public SimilarAdvertsApi get() {
        // Nothing is cached in this factory; each get() asks the module for a result again.
        return provideInstance(sessionProvider.get(), tokenProvider.get());
    }
}
