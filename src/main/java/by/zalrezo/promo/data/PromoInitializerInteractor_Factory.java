/*
 * A Dagger factory that builds PromoInitializerInteractor from a DispatchersProvider, a PromoApi
 * and a PromoCache. get delegates to provideInstance, which asks each Provider for a value and
 * calls the constructor, so every get call creates a new interactor. Any reuse of one instance has
 * to come from whatever wraps this factory.
 */
package by.zalrezo.promo.data;

import by.zalrezo.promo.backend.PromoApi;
import by.zalrezo.re.core.rx.binding.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoInitializerInteractor_Factory implements Factory<PromoInitializerInteractor> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<PromoApi> promoApiProvider;

  private final Provider<PromoCache> promoCacheProvider;

  /**
   * The providers are only stored here; no dependency is resolved until get is called.
   */
  public PromoInitializerInteractor_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<PromoApi> promoApiProvider, Provider<PromoCache> promoCacheProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.promoApiProvider = promoApiProvider;
    this.promoCacheProvider = promoCacheProvider;
  }

  @Override
  @SuppressWarnings("ConstantConditions")
  public PromoInitializerInteractor get() {
    return provideInstance(dispatchersProvider, promoApiProvider, promoCacheProvider);
  }

  public static PromoInitializerInteractor provideInstance(
      Provider<DispatchersProvider> dispatchersProvider, Provider<PromoApi> promoApiProvider,
      Provider<PromoCache> promoCacheProvider) {
    // Java evaluates the arguments left to right, so the dispatchers are resolved first, then the
    // API, then the cache.
    return new PromoInitializerInteractor(dispatchersProvider.get(), promoApiProvider.get(), promoCacheProvider.get());
  }

  public static PromoInitializerInteractor_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<PromoApi> promoApiProvider,
      Provider<PromoCache> promoCacheProvider) {
    return new PromoInitializerInteractor_Factory(dispatchersProvider, promoApiProvider, promoCacheProvider);
  }

  /**
   * This takes already-resolved instances and skips the Providers completely.
   */
  public static PromoInitializerInteractor newPromoInitializerInteractor(
      DispatchersProvider dispatchersProvider, PromoApi promoApi, PromoCache promoCache) {
    return new PromoInitializerInteractor(dispatchersProvider, promoApi, promoCache);
  }
}
