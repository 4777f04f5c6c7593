/*
 * Dagger factory for CustomIntegrationApi, on the same path as the other REST API factories here.
 * A CallFactoryProvider is fetched on each get() and handed to MessagingModule.providers through
 * the static method, and the result is null-checked.
 */
package messaging;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import app.network2.CallFactoryProvider;

import by.zalrezo.messaging.base.backend.rest.CustomIntegrationApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomIntegrationApiProvider implements Factory<CustomIntegrationApi> {
    /**
     * Not resolved until get() runs, so constructing the factory does no work beyond storing the
     * provider.
     */
    public final Provider<CallFactoryProvider> provider;

    public CustomIntegrationApiProvider(Provider<CallFactoryProvider> provider) {
        this.provider = provider;
    }

    public static CustomIntegrationApiProvider create(Provider<CallFactoryProvider> provider) {
        return new CustomIntegrationApiProvider(provider);
    }

    public static CustomIntegrationApi provideCustomIntegrationApi(CallFactoryProvider callFactory) {
        return checkNotNullFromProvides(MessagingModule.providers.provideCustomIntegrationApi(callFactory));
    }

    @Override
    public CustomIntegrationApi get() {
        return provideCustomIntegrationApi(provider.get());
    }
}
