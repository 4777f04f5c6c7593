/*
 * A Dagger factory that builds PromoRepository from an AuthorizationApi, an AccountInteractor and
 * a PromoCache. get hands the stored providers to the static provideInstance, which resolves each
 * one and passes the results to the constructor, so every get call creates a new repository. The
 * static create and newPromoRepository methods give the same two paths, one with providers and one
 * with ready instances.
 */
package by.zalrezo.promo.data;

import by.zalrezo.account.interactor.AccountInteractor;
import by.zalrezo.re.core.auth.AuthorizationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoRepository_Factory implements Factory<PromoRepository> {
  private final Provider<AuthorizationApi> authorizationApiProvider;

  private final Provider<AccountInteractor> accountInteractorProvider;

  private final Provider<PromoCache> promoCacheProvider;

  /**
   * The constructor keeps the providers unresolved, so building this factory does not create any
   * of the three dependencies.
   */
  public PromoRepository_Factory(Provider<AuthorizationApi> authorizationApiProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PromoCache> promoCacheProvider) {
    this.authorizationApiProvider = authorizationApiProvider;
    this.accountInteractorProvider = accountInteractorProvider;
    this.promoCacheProvider = promoCacheProvider;
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public PromoRepository get() {
    return provideInstance(authorizationApiProvider, accountInteractorProvider, promoCacheProvider);
  }

  public static PromoRepository provideInstance(Provider<AuthorizationApi> authorizationApiProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PromoCache> promoCacheProvider) {
    // The arguments are resolved in order: the authorization API first, then the account
    // interactor, then the cache.
    return new PromoRepository(authorizationApiProvider.get(), accountInteractorProvider.get(), promoCacheProvider.get());
  }

  public static PromoRepository_Factory create(Provider<AuthorizationApi> authorizationApiProvider,
      Provider<AccountInteractor> accountInteractorProvider,
      Provider<PromoCache> promoCacheProvider) {
    return new PromoRepository_Factory(authorizationApiProvider, accountInteractorProvider, promoCacheProvider);
  }

  /**
   * This builds a repository directly from instances the caller already holds, with no Provider
   * lookup.
   */
  public static PromoRepository newPromoRepository(AuthorizationApi authorizationApi,
      AccountInteractor accountInteractor, PromoCache promoCache) {
    return new PromoRepository(authorizationApi, accountInteractor, promoCache);
  }
}
