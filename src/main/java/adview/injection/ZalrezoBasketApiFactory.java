/*
 * Builds a ZalrezoBasketApi through AdViewModule.INSTANCE.provideZalrezoBasketApi: get() resolves
 * the stored sessionProvider and routes the value through the static provideInstance.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.backend.advert.ZalrezoBasketApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ZalrezoBasketApi. Its only input is the call factory provider.
 */
public final class ZalrezoBasketApiFactory implements Factory<ZalrezoBasketApi> {

    public final Provider<CallFactoryProvider> sessionProvider;

    public ZalrezoBasketApiFactory(Provider<CallFactoryProvider> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static ZalrezoBasketApiFactory create(Provider<CallFactoryProvider> sessionProvider) {
        return new ZalrezoBasketApiFactory(sessionProvider);
    }

    public static ZalrezoBasketApi provideInstance(CallFactoryProvider sessionProvider) {
        // A null module result throws an exception here instead of being returned.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideZalrezoBasketApi(sessionProvider));
    }

    @Override
    public ZalrezoBasketApi get() {
        // The provider is resolved per call, and this factory keeps no built instance.
        return provideInstance(sessionProvider.get());
    }
}
