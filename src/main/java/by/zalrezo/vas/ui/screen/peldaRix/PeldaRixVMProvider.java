/*
 * Builds PeldaRixVM instances that take a runtime id alongside four injected dependencies. The
 * four providers are held from construction. createViewModel resolves each provider on every call
 * and hands the id plus the results to newInstance, which calls the constructor. PeldaRixVMFactory
 * calls createViewModel, so its callers pass only the id.
 */
package by.zalrezo.vas.ui.screen.peldaRix;

import app.account.AccountInfo;

import analytics.AnalyticsTracker;

import by.zalrezo.myadsapi.repository.myads.MyAdsRepository;
import by.zalrezo.vas.ui.screen.peldaRix.usecases.GetPeldaRixItemsUseCase;

import dagger.internal.Provider;

public final class PeldaRixVMProvider {
    public final Provider<GetPeldaRixItemsUseCase> useCaseProvider;

    public final Provider<MyAdsRepository> myAdsRepositoryProvider;

    /**
     * Despite its name, this supplies AccountInfo, which is passed as the fourth constructor
     * argument.
     */
    public final Provider<AccountInfo> resourceProvider;

    /**
     * Despite its name, this supplies an AnalyticsTracker, which is passed as the last constructor
     * argument.
     */
    public final Provider<AnalyticsTracker> clockProvider;

    public PeldaRixVMProvider(Provider<GetPeldaRixItemsUseCase> useCaseProvider,
            Provider<MyAdsRepository> myAdsRepositoryProvider,
            Provider<AccountInfo> resourceProvider, Provider<AnalyticsTracker> clockProvider) {
        this.useCaseProvider = useCaseProvider;
        this.myAdsRepositoryProvider = myAdsRepositoryProvider;
        this.resourceProvider = resourceProvider;
        this.clockProvider = clockProvider;
    }

    public static PeldaRixVMProvider create(Provider<GetPeldaRixItemsUseCase> useCaseProvider,
            Provider<MyAdsRepository> myAdsRepositoryProvider,
            Provider<AccountInfo> resourceProvider, Provider<AnalyticsTracker> clockProvider) {
        return new PeldaRixVMProvider(useCaseProvider, myAdsRepositoryProvider, resourceProvider,
                clockProvider);
    }

    /**
     * Argument order must match the PeldaRixVM constructor: id, use case, repository, account
     * info, tracker.
     */
    public static PeldaRixVM newInstance(Long id, GetPeldaRixItemsUseCase useCase,
            MyAdsRepository repository, AccountInfo resources, AnalyticsTracker clock) {
        return new PeldaRixVM(id, useCase, repository, resources, clock);
    }

    /**
     * The id is passed through unchecked. The four dependencies are resolved again on every call,
     * so two view models share an instance only if that binding is scoped.
     */
    public PeldaRixVM createViewModel(Long id) {
        return newInstance(id, useCaseProvider.get(), myAdsRepositoryProvider.get(),
                resourceProvider.get(), clockProvider.get());
    }
}
