/*
 * Creates GetLimitsUseCase objects for Dagger's Factory interface from three providers: limits
 * integrations, account info and dispatchers. Construction only keeps the providers. get()
 * resolves all three and passes them to newInstance, which calls the use case constructor in that
 * same order.
 */
package by.zalrezo.newdesign.myads.data;

import app.account.AccountInfo;
import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.vas.limits.integrations.LimitsIntegrations;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetLimitsUseCaseFactory implements Factory<GetLimitsUseCase> {
    public final Provider<LimitsIntegrations> integrations;
    /**
     * The name says helper, but this provider supplies AccountInfo, the second constructor
     * argument.
     */
    public final Provider<AccountInfo> limitsHelper;
    public final Provider<DispatcherProvider> dispatchers;

    public GetLimitsUseCaseFactory(Provider<LimitsIntegrations> integrationsProvider, Provider<AccountInfo> limitsHelperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        this.integrations = integrationsProvider;
        this.limitsHelper = limitsHelperProvider;
        this.dispatchers = dispatchersProvider;
    }

    public static GetLimitsUseCaseFactory create(Provider<LimitsIntegrations> integrationsProvider, Provider<AccountInfo> limitsHelperProvider, Provider<DispatcherProvider> dispatchersProvider) {
        return new GetLimitsUseCaseFactory(integrationsProvider, limitsHelperProvider, dispatchersProvider);
    }

    public static GetLimitsUseCase newInstance(LimitsIntegrations limitsIntegrations, AccountInfo accountInfo, DispatcherProvider dispatcherProvider) {
        return new GetLimitsUseCase(limitsIntegrations, accountInfo, dispatcherProvider);
    }

    @Override
    public GetLimitsUseCase get() {
        // No instance is cached, so every call does new provider lookups and returns a new use
        // case.
        return newInstance(this.integrations.get(), this.limitsHelper.get(), this.dispatchers.get());
    }
}
