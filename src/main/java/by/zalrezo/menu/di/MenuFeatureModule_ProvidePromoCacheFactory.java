/*
 * Supplies the PromoCache built by MenuFeatureModule.providePromoCache. get, provideInstance and
 * the proxy method form one chain that ends in a null check, and the module is the only state the
 * factory holds.
 */
package by.zalrezo.menu.di;

import by.zalrezo.promo.data.PromoCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuFeatureModule_ProvidePromoCacheFactory implements Factory<PromoCache> {
  private final MenuFeatureModule module;

  public MenuFeatureModule_ProvidePromoCacheFactory(MenuFeatureModule module) {
    this.module = module;
  }

  @Override
  public PromoCache get() {
    return provideInstance(module);
  }

  public static PromoCache provideInstance(MenuFeatureModule module) {
    return proxyProvidePromoCache(module);
  }

  public static MenuFeatureModule_ProvidePromoCacheFactory create(MenuFeatureModule module) {
    return new MenuFeatureModule_ProvidePromoCacheFactory(module);
  }

  public static PromoCache proxyProvidePromoCache(MenuFeatureModule instance) {
    // The module method takes no arguments, so each get() comes down to this one call. A null
    // result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.providePromoCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
