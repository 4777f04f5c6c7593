/*
 * Supplies InfoAreaApi: get() pulls a CallFactoryProvider from its provider, and the static method
 * passes it to MessagingModule.providers, throwing a NullPointerException if the module gives back
 * null.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.network2.CallFactoryProvider;

import by.zalrezo.messaging.base.backend.rest.InfoAreaApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InfoAreaApiProvider implements Factory<InfoAreaApi> {
    public final Provider<CallFactoryProvider> provider;

    public InfoAreaApiProvider(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static InfoAreaApiProvider create(Provider<CallFactoryProvider> provider) {
        return new InfoAreaApiProvider(provider);
    }

    /**
     * Static so component code can build the API from a call factory it already holds.
     */
    public static InfoAreaApi provideInfoAreaApi(CallFactoryProvider callFactory) {
        return checkNotNullFromProvides(MessagingModule.providers.provideInfoAreaApi(callFactory));
    }

    @Override
    public InfoAreaApi get() {
        return provideInfoAreaApi(provider.get());
    }
}
