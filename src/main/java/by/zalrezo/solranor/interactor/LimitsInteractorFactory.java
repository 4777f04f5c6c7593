/*
 * Provides LimitsInteractor objects built from LimitsIntegrations and a DispatcherProvider. The
 * result is one of the inputs that AdvertInsertionFormRepositoryFactory resolves, so this
 * factory's get can run inside that factory's get.
 */
package by.zalrezo.solranor.interactor;

import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import by.zalrezo.core.common.coroutines.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LimitsInteractorFactory implements Factory<LimitsInteractor> {
    public final Provider<LimitsIntegrations> integrationsProvider;

    public final Provider<DispatcherProvider> dispatcherProvider;

    public LimitsInteractorFactory(Provider<LimitsIntegrations> integrationsProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        this.integrationsProvider = integrationsProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static LimitsInteractorFactory create(Provider<LimitsIntegrations> integrationsProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new LimitsInteractorFactory(integrationsProvider, dispatcherProvider);
    }

    /**
     * Takes the integrations first and the dispatchers second, the order get uses, and makes no
     * argument checks.
     */
    public static LimitsInteractor newInstance(LimitsIntegrations integrations,
            DispatcherProvider dispatcherProvider) {
        return new LimitsInteractor(integrations, dispatcherProvider);
    }

    @Override
    public LimitsInteractor get() {
        // Resolves the integrations before the dispatchers and returns a new interactor each time.
        return newInstance(integrationsProvider.get(), dispatcherProvider.get());
    }
}
