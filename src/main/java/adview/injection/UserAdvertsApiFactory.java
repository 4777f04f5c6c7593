/*
 * Dagger factory for UserAdvertsApi: get() takes a CallFactoryProvider and a MoshiProvider from
 * its two stored providers and passes them through provideInstance to
 * AdViewModule.INSTANCE.provideUserAdvertsApi.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.backend.advert.UserAdvertsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import network.moshi.MoshiProvider;

public final class UserAdvertsApiFactory implements Factory<UserAdvertsApi> {

    /**
     * Supplies the CallFactoryProvider, passed first to the module method; tokenProvider supplies
     * the MoshiProvider, passed second.
     */
    public final Provider<CallFactoryProvider> sessionProvider;

    public final Provider<MoshiProvider> tokenProvider;

    public UserAdvertsApiFactory(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
    }

    public static UserAdvertsApiFactory create(
            Provider<CallFactoryProvider> sessionProvider,
            Provider<MoshiProvider> tokenProvider) {
        return new UserAdvertsApiFactory(sessionProvider, tokenProvider);
    }

    public static UserAdvertsApi provideInstance(
            CallFactoryProvider sessionProvider, MoshiProvider tokenProvider) {
        // checkNotNullFromProvides ensures a non-null UserAdvertsApi by throwing otherwise.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideUserAdvertsApi(sessionProvider,
                tokenProvider));
    }

    @Override
    public UserAdvertsApi get() {
        // Each call resolves both providers and invokes the module method anew.
        return provideInstance(sessionProvider.get(), tokenProvider.get());
    }
}
