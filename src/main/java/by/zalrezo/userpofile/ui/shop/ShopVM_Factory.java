package by.zalrezo.userpofile.ui.shop;

import analytics.AnalyticsTracker;

import auth4.LoginHandler;

import by.zalrezo.subscriptions.repository.SubscriptionsRepository;
import by.zalrezo.userpofile.data.ShopInteractor;
import by.zalrezo.userpofile.ui.shop.about.PeldaToBuilder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds ShopVM instances from five providers: a ShopInteractor, a SubscriptionsRepository, a
 * LoginHandler, an AnalyticsTracker and a PeldaToBuilder. create() and the constructor only store
 * the providers. get() reads all five and passes them to newInstance, which calls the ShopVM
 * constructor in that argument order.
 */
public final class ShopVM_Factory implements Factory<ShopVM> {
    public final Provider<ShopInteractor> interactorProvider;

    public final Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

    /**
     * Supplies the LoginHandler that the constructor receives third, as authorizationApi.
     */
    public final Provider<LoginHandler> dispatcherProvider;

    /**
     * Supplies the AnalyticsTracker passed fourth to the constructor, as listener.
     */
    public final Provider<AnalyticsTracker> listenerProvider;

    /**
     * Supplies the PeldaToBuilder that is passed as the router argument.
     */
    public final Provider<PeldaToBuilder> routerProvider;

    public ShopVM_Factory(Provider<ShopInteractor> interactorProvider,
                          Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
                          Provider<LoginHandler> dispatcherProvider,
                          Provider<AnalyticsTracker> listenerProvider,
                          Provider<PeldaToBuilder> routerProvider) {
        this.interactorProvider = interactorProvider;
        this.subscriptionsRepositoryProvider = subscriptionsRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.listenerProvider = listenerProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public ShopVM get() {
        // Each call builds a new ShopVM. The providers are read left to right, interactor first
        // and routerProvider last.
        return newInstance(interactorProvider.get(), subscriptionsRepositoryProvider.get(), dispatcherProvider.get(), listenerProvider.get(), routerProvider.get());
    }

    public static ShopVM_Factory create(Provider<ShopInteractor> interactorProvider,
                                        Provider<SubscriptionsRepository> subscriptionsRepositoryProvider,
                                        Provider<LoginHandler> dispatcherProvider,
                                        Provider<AnalyticsTracker> listenerProvider,
                                        Provider<PeldaToBuilder> routerProvider) {
        // The arguments are forwarded in the same order as the constructor's parameters.
        return new ShopVM_Factory(interactorProvider, subscriptionsRepositoryProvider,
                dispatcherProvider, listenerProvider, routerProvider);
    }

    public static ShopVM newInstance(ShopInteractor interactor,
                                     SubscriptionsRepository subscriptionsRepository,
                                     LoginHandler authorizationApi, AnalyticsTracker listener,
                                     PeldaToBuilder router) {
        // Static path for callers that already hold all five values. Nothing is read from a
        // provider here.
        return new ShopVM(interactor, subscriptionsRepository, authorizationApi, listener, router);
    }
}
