/*
 * Dagger factory for VinApi that needs only a CallFactoryProvider, with no MoshiProvider, and
 * builds the API through AdViewModule.INSTANCE.provideVinApi.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.network.VinApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class VinApiFactory implements Factory<VinApi> {

    public final Provider<CallFactoryProvider> sessionProvider;

    public VinApiFactory(Provider<CallFactoryProvider> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static VinApiFactory create(Provider<CallFactoryProvider> sessionProvider) {
        return new VinApiFactory(sessionProvider);
    }

    public static VinApi provideInstance(CallFactoryProvider sessionProvider) {
        // Throws if provideVinApi returns null, so injection sites receive a non-null VinApi.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideVinApi(sessionProvider));
    }

    @Override
    public VinApi get() {
        // Resolves sessionProvider on each call before delegating.
        return provideInstance(sessionProvider.get());
    }
}
