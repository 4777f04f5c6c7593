/*
 * Supplies a PromoCache from MainFeatureModule.providePromoCache(), calling the module on each
 * get() with no caching of its own; create() and the constructor only store the module.
 */
package by.zalrezo.main.di;

import by.zalrezo.promo.data.PromoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainFeatureModule_ProvidePromoCacheFactory implements Factory<PromoCache> {
  private final MainFeatureModule module;

  public MainFeatureModule_ProvidePromoCacheFactory(MainFeatureModule module) {
    this.module = module;
  }

  @Override
  public PromoCache get() {
    return provideInstance(module);
  }

  public static PromoCache provideInstance(MainFeatureModule module) {
    return proxyProvidePromoCache(module);
  }

  public static MainFeatureModule_ProvidePromoCacheFactory create(MainFeatureModule module) {
    return new MainFeatureModule_ProvidePromoCacheFactory(module);
  }

  public static PromoCache proxyProvidePromoCache(MainFeatureModule instance) {
    // A null result throws NullPointerException with this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.providePromoCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
