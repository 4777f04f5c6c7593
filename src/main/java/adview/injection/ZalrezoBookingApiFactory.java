/*
 * Creates ZalrezoBookingApi instances on demand: get() resolves sessionProvider and passes the
 * result through provideInstance to AdViewModule.INSTANCE.provideZalrezoBookingApi.
 */
package adview.injection;

import app.network2.CallFactoryProvider;
import by.zalrezo.adview.backend.advert.ZalrezoBookingApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ZalrezoBookingApi, built from the call factory provider alone.
 */
public final class ZalrezoBookingApiFactory implements Factory<ZalrezoBookingApi> {

    /**
     * Stored unresolved; the constructor and create() never call get() on it, so building the
     * factory resolves nothing.
     */
    public final Provider<CallFactoryProvider> sessionProvider;

    public ZalrezoBookingApiFactory(Provider<CallFactoryProvider> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public static ZalrezoBookingApiFactory create(Provider<CallFactoryProvider> sessionProvider) {
        return new ZalrezoBookingApiFactory(sessionProvider);
    }

    public static ZalrezoBookingApi provideInstance(CallFactoryProvider sessionProvider) {
        // checkNotNullFromProvides rejects a null module result with an exception.
        return Preconditions.checkNotNullFromProvides(AdViewModule.INSTANCE.provideZalrezoBookingApi(sessionProvider));
    }

    @Override
    public ZalrezoBookingApi get() {
        return provideInstance(sessionProvider.get());
    }
}
