/*
 * Supplies MenuPromoRepository instances. The constructor or create() stores five providers. Each
 * get() pulls one value from every provider and hands them to newInstance, which calls the
 * repository constructor. get() resolves the providers in constructor order, so any provider with
 * side effects runs in that order on every call. Nothing is cached, so each get() yields a new
 * repository. newInstance can be called directly when the five dependencies are already built.
 */
package by.zalrezo.promo.data;

import by.zalrezo.core.common.coroutines.DispatcherProvider;
import by.zalrezo.promo.backend.PromoApi;
import by.zalrezo.re.auth.login.AuthSubscription;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class MenuPromoRepositoryFactory implements Factory<MenuPromoRepository> {
  public final Provider<PromoApi> apiProvider;

  public final Provider<AuthSubscription> subscriptionProvider;

  /**
   * Named promoSourceProvider, but it supplies the MenuPromoFormatter, which becomes the third
   * constructor argument.
   */
  public final Provider<MenuPromoFormatter> promoSourceProvider;

  public final Provider<DispatcherProvider> dispatcherProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public MenuPromoRepositoryFactory(Provider<PromoApi> apiProvider,
      Provider<AuthSubscription> subscriptionProvider,
      Provider<MenuPromoFormatter> promoSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    this.apiProvider = apiProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.promoSourceProvider = promoSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
  }

  @Override
  public MenuPromoRepository get() {
    return newInstance(apiProvider.get(), subscriptionProvider.get(), promoSourceProvider.get(),
        dispatcherProvider.get(), scopeProvider.get());
  }

  public static MenuPromoRepositoryFactory create(Provider<PromoApi> apiProvider,
      Provider<AuthSubscription> subscriptionProvider,
      Provider<MenuPromoFormatter> promoSourceProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<CoroutineScope> scopeProvider) {
    return new MenuPromoRepositoryFactory(apiProvider, subscriptionProvider, promoSourceProvider,
        dispatcherProvider, scopeProvider);
  }

  /**
   * The last parameter is named scopeProvider, but it is the CoroutineScope itself, not a
   * provider. It is passed through as the fifth repository argument.
   */
  public static MenuPromoRepository newInstance(PromoApi api, AuthSubscription subscription,
      MenuPromoFormatter promoSource, DispatcherProvider dispatcherProvider,
      CoroutineScope scopeProvider) {
    return new MenuPromoRepository(api, subscription, promoSource, dispatcherProvider, scopeProvider);
  }
}
