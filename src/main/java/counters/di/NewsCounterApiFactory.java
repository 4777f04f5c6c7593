/*
 * Resolves a NewsApi through the single CountersModule.INSTANCE. The static provideNewsCounterApi
 * works without a factory instance, and get() feeds it the value taken from retrofitProvider.
 */
package counters.di;

import app.network2.CallFactoryProvider;

import by.zalrezo.news.base.backend.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for the NewsApi binding from CountersModule, built on each get() from the
 * CallFactoryProvider this factory is given.
 */
public final class NewsCounterApiFactory implements Factory<NewsApi> {
    public final Provider<CallFactoryProvider> retrofitProvider;

    public NewsCounterApiFactory(Provider<CallFactoryProvider> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static NewsCounterApiFactory create(Provider<CallFactoryProvider> retrofitProvider) {
        // Wraps the given provider without resolving it; nothing is fetched until get().
        return new NewsCounterApiFactory(retrofitProvider);
    }

    public static NewsApi provideNewsCounterApi(CallFactoryProvider callFactoryProvider) {
        // Throws NullPointerException if CountersModule returns null.
        return Preconditions.checkNotNullFromProvides(CountersModule.INSTANCE.provideNewsCounterApi(callFactoryProvider));
    }

    @Override
    public NewsApi get() {
        return provideNewsCounterApi(this.retrofitProvider.get());
    }
}
