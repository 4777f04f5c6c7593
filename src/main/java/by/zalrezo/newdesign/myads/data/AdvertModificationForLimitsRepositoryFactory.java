/*
 * Builds AdvertModificationForLimitsRepository objects for Dagger's Factory interface from a
 * LimitsIntegrations provider and a DispatcherProvider provider. The providers are stored
 * unchanged at construction. get() resolves each one and forwards the values through newInstance
 * to the repository constructor.
 */
package by.zalrezo.newdesign.myads.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdvertModificationForLimitsRepositoryFactory implements Factory<AdvertModificationForLimitsRepository> {
    public final Provider<LimitsIntegrations> integrations;
    public final Provider<DispatcherProvider> dispatchers;

    public AdvertModificationForLimitsRepositoryFactory(Provider<LimitsIntegrations> integrationsProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.integrations = integrationsProvider;
        this.dispatchers = dispatchersProvider;
    }

    public static AdvertModificationForLimitsRepositoryFactory create(Provider<LimitsIntegrations> integrationsProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new AdvertModificationForLimitsRepositoryFactory(integrationsProvider, dispatchersProvider);
    }

    /**
     * Usable without the factory when both dependencies are already at hand, and it adds no logic
     * beyond the constructor call.
     */
    public static AdvertModificationForLimitsRepository newInstance(LimitsIntegrations limitsIntegrations, DispatcherProvider dispatcherProvider) {
        return new AdvertModificationForLimitsRepository(limitsIntegrations, dispatcherProvider);
    }

    @Override
    public AdvertModificationForLimitsRepository get() {
        // Resolution happens per call, so each get() returns a new repository.
        return newInstance(this.integrations.get(), this.dispatchers.get());
    }
}
