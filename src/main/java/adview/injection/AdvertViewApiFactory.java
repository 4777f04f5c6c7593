/*
 * Dagger factory for AdvertViewApi, built by AdViewModule.INSTANCE.provideAdViewApi from a
 * CallFactoryProvider and a MoshiProvider. create() only wraps the two providers, and nothing is
 * resolved until get(), which pulls both and passes them to the static provideInstance.
 */
package adview.injection;

import by.zalrezo.adview.backend.advert.AdvertViewApi;

import app.network2.CallFactoryProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.moshi.MoshiProvider;

public final class AdvertViewApiFactory implements Factory<AdvertViewApi> {

    public final Provider<CallFactoryProvider> sessionProvider;

    public final Provider<MoshiProvider> tokenProvider;

    public AdvertViewApiFactory(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    public static AdvertViewApiFactory create(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        return new AdvertViewApiFactory(sessionProvider, tokenProvider);
    }

    public static AdvertViewApi provideInstance(
            CallFactoryProvider sessionProvider, MoshiProvider tokenProvider) {
        // A null return from the module method fails here with an exception instead of reaching
        // the injection site.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideAdViewApi(sessionProvider,
                tokenProvider));
    }

    @Override
    public AdvertViewApi get() {
        return provideInstance(sessionProvider.get(), tokenProvider.get());
    }
}
