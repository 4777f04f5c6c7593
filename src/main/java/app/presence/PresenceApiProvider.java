/*
 * Dagger factory that supplies a PresenceApi. get pulls a CallFactoryProvider from the injected
 * provider and passes it to PresenceModule.INSTANCE.createPresenceApi, and
 * checkNotNullFromProvides rejects a null result.
 */
package app.presence;

import by.zalrezo.presence.be.PresenceApi;

import app.network2.CallFactoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PresenceApiProvider implements Factory<PresenceApi> {
    public final Provider<CallFactoryProvider> provider;

    public PresenceApiProvider(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static PresenceApiProvider create(final Provider<CallFactoryProvider> provider) {
        return new PresenceApiProvider(provider);
    }

    public static PresenceApi providePresenceApi(final CallFactoryProvider callFactoryProvider) {
        return Preconditions.checkNotNullFromProvides(PresenceModule.INSTANCE.createPresenceApi(callFactoryProvider));
    }

    /**
     * Each call asks the provider again, so this factory keeps no PresenceApi between calls.
     */
    @Override public PresenceApi get() {
        return providePresenceApi(provider.get());
    }

}
