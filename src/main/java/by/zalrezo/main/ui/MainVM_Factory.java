/*
 * Builds MainVM instances from five providers: message counter, schedulers, authorization API,
 * account interactor and promo initializer. create wraps the providers in a factory. get() goes
 * through provideInstance, which calls each provider's get() once and passes the results to the
 * MainVM constructor. newMainVM skips providers and takes ready instances for callers that already
 * hold them. All three paths pass the arguments in the same order, so a change to the MainVM
 * constructor must be made in each of them.
 */
package by.zalrezo.main.ui;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.mc.counter.CounterMessages;
import by.zalrezo.promo.data.PromoInitializerInteractor;
import by.zalrezo.re.core.auth.AuthorizationApi;
import by.zalrezo.re.core.rx.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so the factory can exist before its dependencies do, and
 * each get() sees whatever the providers return at that moment.
 */
public final class MainVM_Factory implements Factory<MainVM> {
    private final Provider<CounterMessages> countMessagesProvider;

    private final Provider<SchedulersProvider> schedulersProvider;

    private final Provider<AuthorizationApi> authorizationApiProvider;

    private final Provider<AccountInteractor> accountInteractorProvider;

    private final Provider<PromoInitializerInteractor> promoInitializerInteractorProvider;

    public MainVM_Factory(Provider<CounterMessages> countMessagesProvider,
                          Provider<SchedulersProvider> schedulersProvider,
                          Provider<AuthorizationApi> authorizationApiProvider,
                          Provider<AccountInteractor> accountInteractorProvider,
                          Provider<PromoInitializerInteractor> promoInitializerInteractorProvider) {
        this.countMessagesProvider = countMessagesProvider;
        this.schedulersProvider = schedulersProvider;
        this.authorizationApiProvider = authorizationApiProvider;
        this.accountInteractorProvider = accountInteractorProvider;
        this.promoInitializerInteractorProvider = promoInitializerInteractorProvider;
    }

    /**
     * No instance is cached, so two calls give two MainVM objects. They still share dependencies
     * where a provider reuses its result, as a DoubleCheck-wrapped provider does.
     */
    @Override
    public MainVM get() {
        return provideInstance(countMessagesProvider,
                schedulersProvider,
                authorizationApiProvider,
                accountInteractorProvider,
                promoInitializerInteractorProvider);
    }

    /**
     * Static, so a caller holding the providers can build a MainVM without a factory object.
     * Providers are read left to right, counter messages first, and a provider that throws stops
     * construction before any MainVM exists.
     */
    public static MainVM provideInstance(Provider<CounterMessages> countMessagesProvider,
                                         Provider<SchedulersProvider> schedulersProvider,
                                         Provider<AuthorizationApi> authorizationApiProvider,
                                         Provider<AccountInteractor> accountInteractorProvider,
                                         Provider<PromoInitializerInteractor> promoInitializerInteractorProvider) {
        return new MainVM(countMessagesProvider.get(),
                schedulersProvider.get(),
                authorizationApiProvider.get(),
                accountInteractorProvider.get(),
                promoInitializerInteractorProvider.get());
    }

    public static MainVM_Factory create(Provider<CounterMessages> countMessagesProvider,
                                        Provider<SchedulersProvider> schedulersProvider,
                                        Provider<AuthorizationApi> authorizationApiProvider,
                                        Provider<AccountInteractor> accountInteractorProvider,
                                        Provider<PromoInitializerInteractor> promoInitializerInteractorProvider) {
        return new MainVM_Factory(countMessagesProvider,
                schedulersProvider,
                authorizationApiProvider,
                accountInteractorProvider,
                promoInitializerInteractorProvider);
    }

    /**
     * Takes instances, not providers, so nothing is fetched here. Each argument goes to the
     * constructor in the position it arrives in.
     */
    public static MainVM newMainVM(CounterMessages countCountMessages,
                                   SchedulersProvider countSchedulersProvider,
                                   AuthorizationApi countAuthorizationApi,
                                   AccountInteractor countAccountInteractor,
                                   PromoInitializerInteractor countPromoInitializerInteractor) {
        return new MainVM(countCountMessages,
                countSchedulersProvider,
                countAuthorizationApi,
                countAccountInteractor,
                countPromoInitializerInteractor);
    }
}
