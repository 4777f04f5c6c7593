/*
 * Resolves the CounterApi through CountersModule.INSTANCE. create only stores the provider, and
 * get() resolves it before calling the static provideTalkMeCounterApi, which callers may also use
 * directly.
 */
package counters.di;

import app.network2.CallFactoryProvider;

import by.zalrezo.messaging.base.backend.rest.CounterApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the CounterApi binding from CountersModule, built on each get() from
 * the CallFactoryProvider this factory is given.
 */
public final class TalkMeCounterApiFactory implements Factory<CounterApi> {
    public final Provider<CallFactoryProvider> retrofitProvider;

    public TalkMeCounterApiFactory(Provider<CallFactoryProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static TalkMeCounterApiFactory create(Provider<CallFactoryProvider> retrofitProvider) {
        return new TalkMeCounterApiFactory(retrofitProvider);
    }

    public static CounterApi provideTalkMeCounterApi(CallFactoryProvider callFactoryProvider) {
        // checkNotNullFromProvides rejects a null module result with NullPointerException.
        return Preconditions.checkNotNullFromProvides(CountersModule.INSTANCE.provideTalkMeCounterApi(callFactoryProvider));
    }

    @Override
    public CounterApi get() {
        // The call factory provider is resolved first, then passed to the module.
        return provideTalkMeCounterApi(this.retrofitProvider.get());
    }
}
