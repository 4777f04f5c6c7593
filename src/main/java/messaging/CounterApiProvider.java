/*
 * Builds the CounterApi for injection: get() takes a CallFactoryProvider from its provider and
 * passes it to the static method, which lets MessagingModule.providers create the API and rejects
 * null.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.network2.CallFactoryProvider;

import by.zalrezo.messaging.base.backend.rest.CounterApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CounterApiProvider implements Factory<CounterApi> {
    public final Provider<CallFactoryProvider> provider;

    public CounterApiProvider(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static CounterApiProvider create(Provider<CallFactoryProvider> provider) {
        return new CounterApiProvider(provider);
    }

    /**
     * The call factory is the only input; a null API from the module throws here.
     */
    public static CounterApi provideCounterApi(CallFactoryProvider callFactory) {
        return checkNotNullFromProvides(MessagingModule.providers.provideCounterApi(callFactory));
    }

    @Override
    public CounterApi get() {
        return provideCounterApi(provider.get());
    }
}
