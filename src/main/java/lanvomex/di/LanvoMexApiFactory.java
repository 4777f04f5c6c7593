/*
 * Dagger factory that produces LanvoMexApi from the module's provideLanvoMexApi. On each get it
 * resolves a CallFactoryProvider from the stored provider and passes it, with the module, to the
 * static provide. The module method therefore runs once per get, and a null result becomes an
 * exception instead of an injected value.
 */
package lanvomex.di;

import by.zalrezo.lanvomex.backend.LanvoMexApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.network2.CallFactoryProvider;

public final class LanvoMexApiFactory implements Factory<LanvoMexApi> {
    public final LanvoMexModule module;
    public final Provider<CallFactoryProvider> clientProvider;

    public LanvoMexApiFactory(LanvoMexModule module, Provider<CallFactoryProvider> clientProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
    }

    public static LanvoMexApiFactory create(LanvoMexModule module, Provider<CallFactoryProvider> clientProvider) {
        return new LanvoMexApiFactory(module, clientProvider);
    }

    public static LanvoMexApi provide(LanvoMexModule module, CallFactoryProvider clientProvider) {
        // A null from provideLanvoMexApi throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideLanvoMexApi(clientProvider));
    }

    @Override
    public LanvoMexApi get() {
        return provide(this.module, this.clientProvider.get());
    }
}
